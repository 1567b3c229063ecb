/*
 * Binds a CalorieSearchActivity's three LiveData values to a search screen. searchQuery drives the
 * edit text's content, titleText its hint, and results the switcher's visibility, the view pager's
 * data and a dimension on the content layout. Bits 0x1, 0x2 and 0x4 mark a change in each
 * LiveData, 0x8 a new viewModel and 0x10 a full invalidation. executeBindings recomputes only the
 * parts whose mask meets the snapshot. Text typed into the field flows back through
 * TitleChangeListener into searchQuery; once that value is registered, setValue reports through
 * onFieldChange as bit 0x1.
 */
package app.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;

import app.config.CalorieSummary;
import app.tracker.meal.CalorieSearchActivity;
import adapters.TextBindingAdapter;
import adapters.DimensionBindingAdapter;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SportsSearchViewPager;

import java.util.ArrayList;

public final class SearchActivityBinding extends SportsSearchBinding {
  // Maps view ids to their index in the mapped bindings array
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  /**
   * A single listener instance is kept and attached to the edit text on each full invalidation.
   */
  public final TitleChangeListener titleListener = new TitleChangeListener();
  /**
   * All bits are set until the constructor's invalidateAll stores 0x10.
   */
  public long dirtyFlags = -1L;
  public final ConstraintLayout contentLayout;
  static {
    // Ids start at slot 5 because slot 0 is the root and slots 1 to 4 are the tagged views the
    // constructor reads.
    viewIndexes.put(R.id.status_bar_space, 5);
    viewIndexes.put(R.id.ss_top_bg, 6);
    viewIndexes.put(R.id.ss_title_tv, 7);
    viewIndexes.put(R.id.ss_close_icon, 8);
    viewIndexes.put(R.id.ss_edt_bg, 9);
    viewIndexes.put(R.id.ss_search_img, 10);
    viewIndexes.put(R.id.ss_edt_bt, 11);
    viewIndexes.put(R.id.ll_ad_layout, 12);
    viewIndexes.put(R.id.ss_quick_log, 13);
    viewIndexes.put(R.id.ss_create_activity, 14);
    viewIndexes.put(R.id.tv_quick_log, 15);
    viewIndexes.put(R.id.tv_create_activity, 16);
  }

  public SearchActivityBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIndexes));
  }

  private SearchActivityBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] lValues) {
    super(bindingComponent, root, (LinearLayout) lValues[12], (ImageView) lValues[8],
        (View) lValues[9], (EditText) lValues[1], (View) lValues[6], (TabLayout) lValues[3],
        (TextView) lValues[16], (TextView) lValues[15], (SportsSearchViewPager) lValues[4]);
    ((ConstraintLayout) lValues[0]).setTag(null);
    // contentLayout is kept here because executeBindings reads its resources and applies the
    // results dimension to it.
    this.contentLayout = (ConstraintLayout) lValues[2];
    this.contentLayout.setTag(null);
    this.searchEditTv.setTag(null);
    this.switcher.setTag(null);
    this.viewPager.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable)  {
    boolean variableSet = true;
    if (29 == variableId) {
      this.viewModel = (CalorieSearchActivity) variable;
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(29);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelSearchQueryGetValue = null;
    final CalorieSearchActivity viewModel = this.viewModel;
    int switcherVisibility = 0;
    float contentDimension = 0.0F;
    ArrayList<CalorieSummary> viewModelResultsGetValue = null;
    SpannableString viewModelTitleTextGetValue = null;
    // 0x1f is the union of every flag. Each inner mask pairs one LiveData bit with 0x8 and 0x10,
    // so a new viewModel or a full invalidation re-reads all three values.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        MutableLiveData<String> viewModelSearchQuery = null;
        if (viewModel != null) {
          viewModelSearchQuery = viewModel.searchQuery;
        }
        // Registering under local id 0 moves the observer to the current viewModel's searchQuery.
        // Passing null when there is no viewModel drops the old observation.
        updateLiveDataRegistration(0, viewModelSearchQuery);
        if (viewModelSearchQuery != null) {
          viewModelSearchQueryGetValue = viewModelSearchQuery.getValue();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        MutableLiveData<SpannableString> viewModelTitleText = null;
        if (viewModel != null) {
          viewModelTitleText = viewModel.titleText;
        }
        updateLiveDataRegistration(1, viewModelTitleText);
        if (viewModelTitleText != null) {
          viewModelTitleTextGetValue = viewModelTitleText.getValue();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        MutableLiveData<ArrayList<CalorieSummary>> viewModelResults = null;
        if (viewModel != null) {
          viewModelResults = viewModel.results;
        }
        updateLiveDataRegistration(2, viewModelResults);
        if (viewModelResults != null) {
          viewModelResultsGetValue = viewModelResults.getValue();
        }
        // The tabs are only shown when there is more than one result
        boolean hasSeveralResults =
            (viewModelResultsGetValue != null ? viewModelResultsGetValue.size() : 0) > 1;
        if ((dirtyFlags & 0x1cL) != 0) {
          if (hasSeveralResults) {
            dirtyFlags |= 64;
            dirtyFlags |= 256;
          }
          else {
            dirtyFlags |= 32;
            dirtyFlags |= 128;
          }
        }
        // Example: a list of 2 gives dp_0 and visibility 0 (VISIBLE). A list of 1, an empty list
        // or a null value gives dp_11 and 8 (GONE).
        contentDimension = this.contentLayout.getResources()
            .getDimension(hasSeveralResults ? R.dimen.dp_0 : R.dimen.dp_11);
        switcherVisibility = hasSeveralResults ? 0 : 8;
      }
    }
    // Views are written only after all values are computed, and each group only when its own mask
    // is dirty. A title change alone therefore leaves the pager and the text untouched.
    if ((dirtyFlags & 0x1cL) != 0) {
      DimensionBindingAdapter.applyDimension(this.contentLayout, contentDimension);
      this.switcher.setVisibility(switcherVisibility);
      this.viewPager.setViewData(viewModelResultsGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.searchEditTv.setHint(viewModelTitleTextGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextBindingAdapter.setText(this.searchEditTv, viewModelSearchQueryGetValue);
    }
    // 0x10 is set only by invalidateAll, so the watcher is attached at construction and after each
    // full invalidation, not on every data change.
    if ((dirtyFlags & 0x10L) != 0) {
      TextBindingAdapter.setTextWatcher(this.searchEditTv, titleListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local ids match the registrations in executeBindings: 0 is searchQuery, 1 titleText and 2
    // results. fieldId 0 is the whole-value change a LiveData reports; any other combination
    // returns false and requests no rebind.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeViewModelTitleText(fieldId);
      case 2 :
        return onChangeViewModelResults(fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModelTitleText(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelResults(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  // Writes the edited text back into the view model's search query
  class TitleChangeListener implements InverseBindingListener {
    @Override
    public final void onChange() {
      // Reads the edit text's current string and writes it into searchQuery only when both the
      // viewModel and its searchQuery exist; otherwise the edit is dropped.
      final String actualValue = TextBindingAdapter.getTextString(searchEditTv);
      final CalorieSearchActivity viewModelActual = viewModel;
      final boolean viewModelNotNull = (viewModelActual != null) ? true : false;
      if (viewModelNotNull) {
        final MutableLiveData<String> viewModelSearchQuery = viewModelActual.searchQuery;
        final boolean viewModelSearchQueryNotNull = (viewModelSearchQuery != null) ? true : false;
        if (viewModelSearchQueryNotNull) {
          viewModelSearchQuery.setValue(actualValue);
        }
      }
    }
  }
}
