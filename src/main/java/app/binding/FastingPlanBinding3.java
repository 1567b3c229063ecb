/*
 * Drives a step-detail screen from a StepDetailVm. Seven of its LiveData fields fill four text
 * views, toggle two visibilities and feed a record list. A StepDetailAdapter becomes the list's
 * adapter, and an included top bar binding gets fixed values. setVariable stores the view model
 * (bit 0x100) or the handler (0x200). Each LiveData registered in executeBindings reports changes
 * through onFieldChange, which sets one low bit per field. executeBindings snapshots and clears
 * the flags under the lock, reads only the LiveData whose bits are set, updates the views, and
 * finally runs the included binding's pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.FastingPlanProgressCircleView;

import app.stepdetail.StepDetailVm;
import app.ui.stepdetail.StepDetailAdapter;
import app.stepdata.DayGroup;
import strings.StringDecoder;
import adapters.TextBindingAdapter;

import java.util.List;

public final class FastingPlanBinding3 extends FastingPlanBinding2
     {
  /**
   * Declares one included layout inside the root (index 0). The 20 is the size of the bindings
   * array that mapBindings fills.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(20);

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x400. Bits
   * 0x1 to 0x80 track LiveData local fields 0 to 7, 0x100 the view model, 0x200 the handler and
   * 0x400 a full refresh.
   */
  public long mDirtyFlags = -1L;

  public final Group groupView;

  static {
    final String[] includedLayouts = new String[]{StringDecoder.decode("", "")};
    // Slot 8 receives the binding of the included left_x_top_bar layout rather than a view, which
    // is why the constructor casts that slot to a binding type.
    INCLUDED_LAYOUTS.setIncludes(0, includedLayouts, new int[]{8}, new int[]{R.layout.left_x_top_bar});
    // Views without binding expressions are found by id and placed in slots 9 to 19. Slots 1 to 7
    // are found through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sd_sc_view, 9);
    sViewsWithIds.put(R.id.sd_progress_card, 10);
    sViewsWithIds.put(R.id.sd_goal_iv, 11);
    sViewsWithIds.put(R.id.sd_progress, 12);
    sViewsWithIds.put(R.id.sd_shoe, 13);
    sViewsWithIds.put(R.id.tv_track_tip, 14);
    sViewsWithIds.put(R.id.btn_pause, 15);
    sViewsWithIds.put(R.id.btn_continue, 16);
    sViewsWithIds.put(R.id.v_bg_history, 17);
    sViewsWithIds.put(R.id.sd_his_tv, 18);
    sViewsWithIds.put(R.id.sd_progress_bar, 19);
  }

  public FastingPlanBinding3(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDED_LAYOUTS, sViewsWithIds));
  }

  private FastingPlanBinding3(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order. For example,
    // slot 16 is the first argument and slot 17 the last.
    super(bindingComponent, root, (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[15]
        , (TextView) bindings[3]
        , (AppCompatImageView) bindings[11]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (FastingPlanProgressCircleView) bindings[12]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[1]
        , (FoodSportIconBinding) bindings[8]
        , (BindableRecyclerView) bindings[5]
        , (View) bindings[17]
        );
    final ProgressBar binding_19 = (ProgressBar) bindings[19];
    final ConstraintLayout binding_10 = (ConstraintLayout) bindings[10];
    final NestedScrollView binding_9 = (NestedScrollView) bindings[9];
    final AppCompatImageView binding_13 = (AppCompatImageView) bindings[13];
    final AppCompatTextView binding_14 = (AppCompatTextView) bindings[14];
    final TextView binding_18 = (TextView) bindings[18];
    final ConstraintLayout binding_0 = (ConstraintLayout) bindings[0];
    binding_0.setTag(null);
    this.groupView = (Group) bindings[6];
    this.groupView.setTag(null);
    this.dateText.setTag(null);
    this.statusText.setTag(null);
    this.valueText.setTag(null);
    this.contentLayout.setTag(null);
    this.captionText.setTag(null);
    // Register this binding as the container of the included top bar
    if (this.statusPanel != null) {
      setContainedBinding(this.statusPanel);
    }
    this.recordList.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Requests the first bind. Bit 0x400 is part of every mask tested in executeBindings, so every
    // view is set on that pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x400L;
    }
    // The included top bar is invalidated too, so its views refresh in the same pass that
    // executeBindingsOn triggers.
    statusPanel.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (statusPanel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Variable id 29 is the view model. Setting it flags 0x100, which makes every LiveData block
    // re-read and re-register against the new object.
    if (29 == variableId) {
      final StepDetailVm adapter = (StepDetailVm) variable;
      coordinator = adapter;
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      notifyPropertyChanged(29);
      requestRebind();
    } else if (1 == variableId) {
      // Id 1 goes through setHandler, so both entry points mark the same bit.
      setHandler((StepDetailAdapter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the list adapter. Bit 0x200 alone only re-runs setRecyclerAdapter, because no other
   * mask in executeBindings includes it.
   */
  public final void setHandler(final StepDetailAdapter Handler) {

    this.navigator = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(final LifecycleOwner owner) {
    // The included binding observes its own LiveData, so it is given the same lifecycle owner as
    // this binding.
    super.setLifecycleOwner(owner);
    statusPanel.setLifecycleOwner(owner);
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // localFieldId is the index passed to updateLiveDataRegistration, and a LiveData change
    // arrives with fieldId 0. Each index maps to one dirty bit: field 0 to 0x1, field 1 to 0x2,
    // doubling up to field 7 and 0x80. Returning true tells the base class to request a rebind.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeDataField2(fieldId);
      case 2 :
        return onChangeDataField3(fieldId);
      case 3 :
        return onChangeDataField4(fieldId);
      case 4 :
        return onChangeDataField5(fieldId);
      case 5 :
        return onChangeDataField6(fieldId);
      case 6 :
        return onChangeDataField7(fieldId);
      case 7 :
        return onChangeDataField8(fieldId);
    }
    return false;
  }

  /**
   * Each onChangeDataField method accepts only fieldId 0 and sets the bit for its field. Any other
   * id changes nothing and returns false.
   */
  public final boolean onChangeDataField2(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    } else {
      return false;
    }
  }

  public final boolean onChangeDataField3(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    } else {
      return false;
    }
  }

  public final boolean onChangeDataField4(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    } else {
      return false;
    }
  }

  public final boolean onChangeDataField5(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    } else {
      return false;
    }
  }

  public final boolean onChangeDataField6(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    } else {
      return false;
    }
  }

  public final boolean onChangeDataField7(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    } else {
      return false;
    }
  }

  public final boolean onChangeDataField8(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int dataField6VisibilityGroupView1 = 0;
    String dataField1Goal2 = null;
    String dataField7Value3 = null;
    String dataField5Caption5 = null;
    String dataField2Start6 = null;
    int dataField4VisibilityContentLayout7 = 0;
    List<DayGroup> dataField3List8 = null;
    StepDetailVm coordinator = this.coordinator;
    StepDetailAdapter navigator = this.navigator;
    MutableLiveData<String> dataField1;
    MutableLiveData<String> dataField6;
    Boolean androidxDatabindingViewDataBindingSafeUnboxDataField61;
    MutableLiveData<Boolean> dataField7;
    MutableLiveData<String> dataField5;
    MutableLiveData<String> dataField2;
    MutableLiveData<Boolean> dataField4;
    Boolean androidxDatabindingViewDataBindingSafeUnboxDataField71;
    MutableLiveData<List<DayGroup>> dataField3;
    // 0x5df covers the view model, the full refresh and fields 0 to 4, 6 and 7. Bit 0x200 alone
    // skips every LiveData read.
    if ((dirtyFlags & 0x5dfL) != 0) {
      // Each block runs when its field changed, the view model was replaced (0x100) or everything
      // is refreshed (0x400). For example, a stepsValue change sets 0x2, so only the 0x502 block
      // reads a value and only dateText is set.
      if ((dirtyFlags & 0x501L) != 0) {
        dataField1 = null;
        if (coordinator != null) {
          dataField1 =coordinator.goalText;
        }
        // Registering under index 0 replaces any earlier observer for that index, so swapping the
        // view model stops updates from the old LiveData. Passing null just drops the observer.
        updateLiveDataRegistration(0, dataField1);
        if (dataField1 != null) {
          dataField1Goal2 = dataField1.getValue();
        }
      }
      if ((dirtyFlags & 0x502L) != 0) {
        dataField2 = null;
        if (coordinator != null) {
          dataField2 =coordinator.stepsValue;
        }
        updateLiveDataRegistration(1, dataField2);
        if (dataField2 != null) {
          dataField2Start6 = dataField2.getValue();
        }
      }
      if ((dirtyFlags & 0x504L) != 0) {
        dataField3 = null;
        if (coordinator != null) {
          dataField3 =coordinator.days;
        }
        updateLiveDataRegistration(2, dataField3);
        if (dataField3 != null) {
          dataField3List8 = dataField3.getValue();
        }
      }
      if ((dirtyFlags & 0x508L) != 0) {
        dataField4 = null;
        if (coordinator != null) {
          dataField4 =coordinator.loading;
        }
        updateLiveDataRegistration(3, dataField4);
        androidxDatabindingViewDataBindingSafeUnboxDataField71 = null;
        if (dataField4 != null) {
          androidxDatabindingViewDataBindingSafeUnboxDataField71 = dataField4.getValue();
        }
        // safeUnbox turns a null Boolean into false, so an unset loading value counts as false.
        final boolean androidxDatabindingViewDataBindingSafeUnboxDataField72 = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxDataField71);
        if ((dirtyFlags & 0x508L) != 0) {
          if (androidxDatabindingViewDataBindingSafeUnboxDataField72) {
              dirtyFlags |= 0x4000L;
          } else {
              dirtyFlags |= 0x2000L;
          }
        }
        // Visibility is VISIBLE (0) when loading is true and GONE (8) when it is false or null.
        // For example, loading=null gives 8, so contentLayout is hidden.
        dataField4VisibilityContentLayout7 = (androidxDatabindingViewDataBindingSafeUnboxDataField72 ? 0x0 : 8);
      }
      if ((dirtyFlags & 0x510L) != 0) {
        dataField5 = null;
        if (coordinator != null) {
          dataField5 =coordinator.dateLabel;
        }
        updateLiveDataRegistration(4, dataField5);
        if (dataField5 != null) {
          dataField5Caption5 = dataField5.getValue();
        }
      }
      if ((dirtyFlags & 0x540L) != 0) {
        dataField6 = null;
        if (coordinator != null) {
          dataField6 =coordinator.goalLabel;
        }
        updateLiveDataRegistration(6, dataField6);
        if (dataField6 != null) {
          dataField7Value3 = dataField6.getValue();
        }
      }
      if ((dirtyFlags & 0x580L) != 0) {
        dataField7 = null;
        if (coordinator != null) {
          dataField7 =coordinator.hasMoreData;
        }
        updateLiveDataRegistration(7, dataField7);
        androidxDatabindingViewDataBindingSafeUnboxDataField61 = null;
        if (dataField7 != null) {
          androidxDatabindingViewDataBindingSafeUnboxDataField61 = dataField7.getValue();
        }
        final boolean androidxDatabindingViewDataBindingSafeUnboxDataField62 = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxDataField61);
        if ((dirtyFlags & 0x580L) != 0) {
          if (androidxDatabindingViewDataBindingSafeUnboxDataField62) {
              dirtyFlags |= 0x1000L;
          } else {
              dirtyFlags |= 0x800L;
          }
        }
        // hasMoreData follows the same rule for groupView: true shows it (0), while false or null
        // hides it (8).
        dataField6VisibilityGroupView1 = (androidxDatabindingViewDataBindingSafeUnboxDataField62 ? 0x0 : 8);
      }
    }
    if ((dirtyFlags & 0x580L) != 0) {
      this.groupView.setVisibility(dataField6VisibilityGroupView1);
    }
    if ((dirtyFlags & 0x502L) != 0) {
      TextBindingAdapter.setText(this.dateText, dataField2Start6);
    }
    if ((dirtyFlags & 0x501L) != 0) {
      TextBindingAdapter.setText(this.statusText, dataField1Goal2);
    }
    if ((dirtyFlags & 0x540L) != 0) {
      TextBindingAdapter.setText(this.valueText, dataField7Value3);
    }
    if ((dirtyFlags & 0x508L) != 0) {
      this.contentLayout.setVisibility(dataField4VisibilityContentLayout7);
    }
    if ((dirtyFlags & 0x510L) != 0) {
      TextBindingAdapter.setText(this.captionText, dataField5Caption5);
    }
    // Only a full refresh sets the top bar's back icon, title and unselected state. None of these
    // depend on the view model.
    if ((dirtyFlags & 0x400L) != 0) {
      statusPanel.setProgress(R.drawable.vector_ic_back_affordance);
      statusPanel.setTitle(getRoot().getResources().getString(2131822020));
      statusPanel.setSelected(Boolean.FALSE);
    }
    // Bit 0x200 (a new handler) or 0x400 hands the handler to the record list as its adapter. The
    // list data is set separately below.
    if ((dirtyFlags & 0x600L) != 0) {
      BindingAdaptersKt.setRecyclerAdapter(recordList, navigator);
    }
    if ((dirtyFlags & 0x504L) != 0) {
      // Only a days change, a new view model or a full refresh replaces the list data.
      // dataField3List8 is null when either the view model or its days value is null.
      this.recordList.setViewData(dataField3List8);
    }
    // Runs the included top bar's own pending bindings last, after the values set on it above.
    executeBindingsOn(statusPanel);
  }
}
