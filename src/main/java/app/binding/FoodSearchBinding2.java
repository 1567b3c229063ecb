/*
 * Binds a food-search screen layout to the LiveData fields of a FoodDetailViewModel and to two
 * list adapters, and keeps the views in step with their values. Setters and LiveData change
 * callbacks each OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits, recomputes only the values whose bits are set, and writes them into views.
 * Bits 0–12 follow LiveData fields, registered under the local id equal to the bit position.
 * 0x2000 marks the view model, 0x4000 and 0x8000 the two adapters, and 0x10000 first-time setup.
 * Text typed into searchInput flows back into amountText through textListener.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.velsavan.FoodDetailAdapter;
import app.velsavan.PortionListAdapter;
import adapters.DimensionBindingAdapter;
import adapters.TextBindingAdapter;
import detailitem.DisplayItem;
import app.config.DialogState;
import app.config.LogSetting;
import strings.StringDecoder;
import app.diary.FoodDetailViewModel;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

import java.util.ArrayList;

/**
 * Views of the included no-data layout are reached through noDataBinding, whose pending work is
 * run at the end of each binding pass here.
 */
public final class FoodSearchBinding2 extends FoodDiaryBinding2 {

    /**
     * Describes the single included layout, which is placed inside the view in slot 1 and has its
     * binding stored in slot 15.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots so mapBindings can find views that take no binding
     * expression; these are slots 16 to 26.
     */
    public static final SparseIntArray sViewsWithIds;
    public final Group noDataGroup;
    public final View divider;
    public final ImageView emptyIcon;
    public final TextView emptyText2;
    /**
     * Inverse binding for searchInput: it copies the edited text into the model's amountText.
     */
    public final InverseBindingListener textListener;
    /**
     * Pending-change bits, read and written only under a lock on this. The -1 set in the
     * constructor is replaced by invalidateAll at its end.
     */
    public long mDirtyFlags;

    public FoodSearchBinding2(DataBindingComponent bindingComponent, View root) {
        // Collects 27 views into slots 0 to 26, using sIncludes and sViewsWithIds to locate each
        // one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the type the superclass expects. Slots 16 and 24 are located but not kept
     * in any field.
     */
    private FoodSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[1],
                (LinearLayout) bindings[7],
                (ConstraintLayout) bindings[5],
                (TextView) bindings[6],
                (AppCompatImageView) bindings[18],
                (TextView) bindings[3],
                (View) bindings[20],
                (EditText) bindings[10],
                (View) bindings[21],
                (BindableRecyclerView) bindings[4],
                (AppCompatImageView) bindings[23],
                (LinearLayout) bindings[22],
                (TextView) bindings[11],
                (View) bindings[19],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[17],
                (ImageTextBinding) bindings[15],
                (LinearLayout) bindings[26],
                (BindableRecyclerView) bindings[12],
                (CardView) bindings[25]);
        this.textListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs whenever the text watcher reports an edit. If listModel or its amountText
                // is null, the typed text is dropped.
                String texts = TextBindingAdapter.getText(FoodSearchBinding2.this.searchInput);
                FoodDetailViewModel viewModel = FoodSearchBinding2.this.listModel;
                if (viewModel != null) {
                    MutableLiveData<String> dataEdit = viewModel.amountText;
                    if (dataEdit != null) {
                        // setValue marks bit 0x400 through onChangeAmountText, so the next pass
                        // writes amountText back into searchInput.
                        dataEdit.setValue(texts);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the layout's binding tags once each view has been found.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.searchInput.setTag(null);
        this.itemList.setTag(null);
        this.totalText.setTag(null);
        this.emptyText.setTag(null);
        // Registering the included binding as a child links its rebinds to this binding.
        if (this.noDataBinding != null) {
            setContainedBinding(this.noDataBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.noDataGroup = (Group) bindings[13];
        this.noDataGroup.setTag(null);
        this.divider = (View) bindings[14];
        this.divider.setTag(null);
        this.emptyIcon = (ImageView) bindings[8];
        this.emptyIcon.setTag(null);
        this.emptyText2 = (TextView) bindings[9];
        this.emptyText2.setTag(null);
        this.historyList.setTag(null);
        // Tagging the root with this binding lets data-binding lookups on the root view return it.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            this.listModel = (FoodDetailViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(29);
            requestRebind();
        } else if (17 == variableId) {
            // Delegates so the dirty bit and the notification match a direct setter call.
            setClickHandler((FoodDetailAdapter) variable);
        } else if (21 == variableId) {
            setItemClickHandler((PortionListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * The adapter is stored in presenter. Bit 0x4000 is tested only by the 0x14000 mask that
     * resets itemList's adapter.
     */
    public final void setClickHandler(FoodDetailAdapter clickHandler) {
        this.presenter = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means changes that arrive during this pass
        // set bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FoodDetailViewModel listModel = this.listModel;
        int emptyLayout = 0;
        int titleLayout = 0;
        boolean isEmpty = false;
        Boolean flag = null;
        String showText = null;
        float emptyTextMargin = 0.0F;
        ArrayList<DisplayItem> items = null;
        int emptyIconVisible = 0;
        ArrayList<LogSetting> foodList = null;
        MutableLiveData<Boolean> canEdit = null;
        int background = 0;
        String strEmptyText2 = null;
        DialogState foodListState = null;
        int visible = 0;
        int subTitle = 0;
        int groupVisible = 0;
        String summary = null;
        String subtitle = null;
        String amountText = null;
        int emptyVisible = 0;
        FoodDetailAdapter p = this.presenter;
        PortionListAdapter c = this.viewModel;
        // 0x137ff covers bits 0–10, 12, 13 and 16, that is, every value read from the model. The
        // adapters' bits are handled later.
        if ((0x000137ffL & dirtyFlags) != 0L) {
            // Each block here follows one pattern. The mask joins setup, model and field bits. The
            // block takes the LiveData, or null when there is no model, re-registers it under its
            // local id so its changes reach onFieldChange, and reads its value.
            if ((dirtyFlags & 0x00012001L) != 0L) {
                MutableLiveData<ArrayList<DisplayItem>> list = listModel != null ? listModel.displayItems : null;
                updateLiveDataRegistration(0, list);
                ArrayList<DisplayItem> l = list != null ? list.getValue() : null;
                // A list of 3 items makes hasItems true and the divider GONE. A null or empty list
                // leaves the divider VISIBLE.
                boolean hasItems = (l != null ? l.size() : 0) > 0;
                if ((dirtyFlags & 0x00012001L) != 0L) {
                    // The high bits ORed into the local copy only record which branch was taken.
                    // The 0x40000 bit is the only one read later, and the copy is dropped when the
                    // method ends.
                    dirtyFlags |= hasItems ? 0x00400000L : 0x00200000L;
                }
                items = l;
                emptyVisible = hasItems ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x00012002L) != 0L) {
                MutableLiveData<Boolean> editing = listModel != null ? listModel.editing : null;
                updateLiveDataRegistration(1, editing);
                // safeUnbox turns a null Boolean into false, so a missing value counts as not
                // editing.
                boolean b = ViewDataBinding.safeUnbox(editing != null ? editing.getValue() : null);
                if ((dirtyFlags & 0x00012002L) != 0L) {
                    dirtyFlags |= b ? 0x10000000L | 0x100000000L | 0x1000000000L : 0x08000000L | 0x80000000L | 0x800000000L;
                }
                // Editing picks the all_you_need text, hides the icon and uses a dp_30 margin. Not
                // editing picks empty_meal, shows the icon and uses dp_25.
                strEmptyText2 = emptyText2.getResources().getString((b) ? R.string.all_you_need : R.string.empty_meal);
                emptyIconVisible = b ? View.GONE : View.VISIBLE;
                emptyTextMargin = b ? contentLayout.getResources().getDimension(R.dimen.dp_30) : contentLayout.getResources().getDimension(R.dimen.dp_25);
            }
            if ((dirtyFlags & 0x00012004L) != 0L) {
                MutableLiveData<Boolean> loading = listModel != null ? listModel.loading : null;
                updateLiveDataRegistration(2, loading);
                boolean b = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                if ((dirtyFlags & 0x00012004L) != 0L) {
                    dirtyFlags |= b ? 0x01000000L | 0x400000000L : 0x00800000L | 0x200000000L;
                }
                // While loading, the root turns gray and the included empty layout is shown.
                // Otherwise the root is white and that layout is GONE.
                background = ViewDataBinding.getColorFromResource(rootLayout, b ? R.color.gray_F4F4F4 : R.color.white);
                emptyLayout = b ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x00012008L) != 0L) {
                MutableLiveData<String> text = listModel != null ? listModel.summaryText : null;
                updateLiveDataRegistration(3, text);
                summary = text != null ? text.getValue() : null;
            }
            if ((dirtyFlags & 0x00012010L) != 0L) {
                MutableLiveData<String> values = listModel != null ? listModel.servingLabel : null;
                updateLiveDataRegistration(4, values);
                subtitle = values != null ? values.getValue() : null;
            }
            if ((dirtyFlags & 0x00012020L) != 0L) {
                canEdit = listModel != null ? listModel.canEdit : null;
                updateLiveDataRegistration(5, canEdit);
                // The raw Boolean is kept in flag so the header check below can reuse it.
                flag = canEdit != null ? canEdit.getValue() : null;
                boolean editable = ViewDataBinding.safeUnbox(flag);
                if ((dirtyFlags & 0x00012020L) != 0L) {
                    dirtyFlags |= editable ? 0x00100000L : 0x00080000L;
                }
                // INVISIBLE keeps contentLayout's space in the layout when editing is not allowed.
                visible = editable ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x00012040L) != 0L) {
                MutableLiveData<Boolean> show = listModel != null ? listModel.showEmpty : null;
                updateLiveDataRegistration(6, show);
                boolean b = ViewDataBinding.safeUnbox(show != null ? show.getValue() : null);
                if ((dirtyFlags & 0x00012040L) != 0L) {
                    dirtyFlags |= b ? 0x10000000000L : 0x8000000000L;
                }
                groupVisible = b ? View.VISIBLE : View.GONE;
            }
            // The mask also holds canEdit's bit 0x20 because header visibility depends on both
            // values. The title string itself is rebuilt only under the 0x12080 mask.
            if ((dirtyFlags & 0x000120a0L) != 0L) {
                MutableLiveData<String> number = listModel != null ? listModel.calorieText : null;
                updateLiveDataRegistration(7, number);
                String s = number != null ? number.getValue() : null;
                if ((dirtyFlags & 0x00012080L) != 0L) {
                    // The calorie text is passed as the format argument of title_meals_calories.
                    // It may be null when the model or its value is missing.
                    showText = titleText.getResources().getString(R.string.title_meals_calories, s);
                }
                boolean empty = TextUtils.isEmpty(s);
                if ((dirtyFlags & 0x000120a0L) != 0L) {
                    dirtyFlags |= empty ? 0x00040000L : 0x00020000L;
                }
                if ((dirtyFlags & 0x00012080L) != 0L) {
                    dirtyFlags |= empty ? 0x4000000000L : 0x2000000000L;
                }
                // An empty or null calorie text hides the title while keeping its space. This
                // value is applied only under the same 0x12080 mask.
                titleLayout = (dirtyFlags & 0x00012080L) != 0L && empty ? View.INVISIBLE : View.VISIBLE;
                isEmpty = empty;
            }
            if ((dirtyFlags & 0x00012100L) != 0L) {
                MutableLiveData<Boolean> hint = listModel != null ? listModel.showHint : null;
                updateLiveDataRegistration(8, hint);
                boolean b = ViewDataBinding.safeUnbox(hint != null ? hint.getValue() : null);
                if ((dirtyFlags & 0x00012100L) != 0L) {
                    dirtyFlags |= b ? 0x40000000L : 0x20000000L;
                }
                subTitle = b ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x00012200L) != 0L) {
                MutableLiveData<DialogState> state = listModel != null ? listModel.errorState : null;
                updateLiveDataRegistration(9, state);
                foodListState = state != null ? state.getValue() : null;
            }
            if ((dirtyFlags & 0x00012400L) != 0L) {
                MutableLiveData<String> search = listModel != null ? listModel.amountText : null;
                updateLiveDataRegistration(10, search);
                amountText = search != null ? search.getValue() : null;
            }
            if ((dirtyFlags & 0x00013000L) != 0L) {
                MutableLiveData<ArrayList<LogSetting>> unitArray = listModel != null ? listModel.unitOptions : null;
                updateLiveDataRegistration(12, unitArray);
                foodList = unitArray != null ? unitArray.getValue() : null;
            }
        }
        // The header is hidden only when the calorie text is empty and editing is off
        boolean hideHeader = false;
        // Bit 0x40000 is set only when the calorie text was read as empty above. canEdit is then
        // read again and re-registered under id 5.
        if ((dirtyFlags & 0x00040000L) != 0L) {
            MutableLiveData<Boolean> show = listModel != null ? listModel.canEdit : null;
            updateLiveDataRegistration(5, show);
            // A null LiveData falls back to the flag read earlier, which is null when that block
            // did not run.
            flag = show != null ? show.getValue() : flag;
            boolean editable = ViewDataBinding.safeUnbox(flag);
            if ((dirtyFlags & 0x00012020L) != 0L) {
                dirtyFlags |= editable ? 0x00100000L : 0x00080000L;
            }
            hideHeader = !editable;
        }
        int headerVisible = 0;
        if ((0x000120a0L & dirtyFlags) != 0L) {
            // Examples: text "" with canEdit false gives hideHeader true and the header GONE. Text
            // "" with canEdit true, or text "250", gives the header VISIBLE.
            if (!isEmpty) {
                hideHeader = false;
            }
            if ((dirtyFlags & 0x000120a0L) != 0L) {
                dirtyFlags |= hideHeader ? 0x04000000L : 0x02000000L;
            }
            headerVisible = hideHeader ? View.GONE : View.VISIBLE;
        }
        // Values are now applied to views. Each write runs only under the same mask that computed
        // it, so unchanged views are left alone.
        if ((dirtyFlags & 0x00012004L) != 0L) {
            rootLayout.setBackground(new ColorDrawable(background));
            noDataBinding.emptyLayout.setVisibility(emptyLayout);
        }
        if ((dirtyFlags & 0x00012002L) != 0L) {
            // The first call sets start padding and the second sets end padding, both to the same
            // pixel size. Top and bottom padding are kept.
            contentLayout.setPaddingRelative(DimensionBindingAdapter.toPixelSize(emptyTextMargin), contentLayout.getPaddingTop(), contentLayout.getPaddingEnd(), contentLayout.getPaddingBottom());
            contentLayout.setPaddingRelative(contentLayout.getPaddingStart(), contentLayout.getPaddingTop(), DimensionBindingAdapter.toPixelSize(emptyTextMargin), contentLayout.getPaddingBottom());
            emptyIcon.setVisibility(emptyIconVisible);
            TextBindingAdapter.setText(emptyText2, strEmptyText2);
        }
        if ((dirtyFlags & 0x00012020L) != 0L) {
            contentLayout.setVisibility(visible);
        }
        if ((0x000120a0L & dirtyFlags) != 0L) {
            headerLayout.setVisibility(headerVisible);
        }
        if ((dirtyFlags & 0x00012080L) != 0L) {
            TextBindingAdapter.setText(titleText, showText);
            titleText.setVisibility(titleLayout);
        }
        if ((0x00012100L & dirtyFlags) != 0L) {
            subtitleText.setVisibility(subTitle);
        }
        if ((0x00012400L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(searchInput, amountText);
        }
        // The text watcher is attached only on the setup bit, that is, after invalidateAll, so
        // repeated passes do not attach it again.
        if ((0x00010000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setTextWatcher(searchInput, textListener);
        }
        if ((0x00014000L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setRecyclerAdapter(itemList, p);
        }
        if ((dirtyFlags & 0x00012001L) != 0L) {
            // The list is passed through as read, including null when the model or its value is
            // missing.
            itemList.setViewData(items);
            divider.setVisibility(emptyVisible);
        }
        if ((dirtyFlags & 0x00012010L) != 0L) {
            TextBindingAdapter.setText(totalText, subtitle);
        }
        if ((dirtyFlags & 0x00012008L) != 0L) {
            TextBindingAdapter.setText(emptyText, summary);
        }
        if ((0x00012200L & dirtyFlags) != 0L) {
            // The DialogState is handed to the included binding. Its own pass at the end of this
            // method applies it.
            noDataBinding.setItem(foodListState);
        }
        if ((dirtyFlags & 0x00012040L) != 0L) {
            noDataGroup.setVisibility(groupVisible);
        }
        if ((0x00018000L & dirtyFlags) != 0L) {
            // The viewModel field holds the PortionListAdapter set through setItemClickHandler. It
            // is attached on setup or when that adapter changes.
            BindingAdaptersKt.setRecyclerAdapter(historyList, c);
        }
        if ((dirtyFlags & 0x00013000L) != 0L) {
            historyList.setViewData(foodList);
        }
        // Runs the included binding's pending work after its item has been set above, in the same
        // pass.
        executeBindingsOn(noDataBinding);
    }


    /**
     * Marks bit 0x8000, which is tested only by the 0x18000 mask that resets historyList's
     * adapter.
     */
    public final void setItemClickHandler(PortionListAdapter itemClickHandler) {
        this.viewModel = itemClickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (noDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x00010000L;
        }
        noDataBinding.invalidateAll();
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only fieldId 0, a change of the whole value, marks the list bit. Any other id is
                // ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x000001L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeEditing(fieldId);
            case 2:
                return onChangeLoading(fieldId);
            case 3:
                return onChangeSummaryText(fieldId);
            case 4:
                return onChangeServingLabel(fieldId);
            case 5:
                return onChangeCanEdit(fieldId);
            case 6:
                return onChangeShowEmpty(fieldId);
            case 7:
                return onChangeCalorieText(fieldId);
            case 8:
                return onChangeShowHint(fieldId);
            case 9:
                return onChangeErrorState(fieldId);
            case 10:
                return onChangeAmountText(fieldId);
            case 11:
                return onChangeNoDataBinding(fieldId);
            case 12:
                return onChangeUnitOptions(fieldId);
        }
        return false;
    }

    /**
     * Each onChange handler below ignores fieldIds other than 0. Otherwise it sets its own field's
     * bit under the lock and returns true. Here, local id 11 maps to bit 0x800.
     */
    public final boolean onChangeNoDataBinding(int changedId) {
        if (changedId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x000800L;
        }
        return true;
    }

    /**
     * Bit 0x400 makes the next pass write amountText into searchInput.
     */
    public final boolean onChangeAmountText(int changedId) {
        if (changedId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x000400L;
        }
        return true;
    }

    /**
     * Bit 0x80 rebuilds the title and also sets header visibility, since the 0x120a0 mask includes
     * it.
     */
    public final boolean onChangeCalorieText(int changedId) {
        if (changedId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x000080L;
        }
        return true;
    }

    /**
     * Bit 0x8 updates emptyText from summaryText.
     */
    public final boolean onChangeSummaryText(int changedId) {
        if (changedId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x000008L;
        }
        return true;
    }

    /**
     * Bit 0x200 passes the new DialogState to the included binding.
     */
    public final boolean onChangeErrorState(int changedId) {
        if (changedId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x000200L;
        }
        return true;
    }

    /**
     * Bit 0x10 updates totalText from servingLabel.
     */
    public final boolean onChangeServingLabel(int changedId) {
        if (changedId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x000010L;
        }
        return true;
    }

    /**
     * Bit 0x2 updates the empty text, icon and content padding.
     */
    public final boolean onChangeEditing(int changedId) {
        if (changedId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x000002L;
        }
        return true;
    }

    /**
     * Bit 0x1000 hands the new unit list to historyList.
     */
    public final boolean onChangeUnitOptions(int changedId) {
        if (changedId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x001000L;
        }
        return true;
    }

    /**
     * Bit 0x100 toggles subtitleText between VISIBLE and INVISIBLE.
     */
    public final boolean onChangeShowHint(int changedId) {
        if (changedId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x000100L;
        }
        return true;
    }

    /**
     * Bit 0x4 updates the root background and the included empty layout's visibility.
     */
    public final boolean onChangeLoading(int changedId) {
        if (changedId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x000004L;
        }
        return true;
    }

    /**
     * Bit 0x40 toggles noDataGroup between VISIBLE and GONE.
     */
    public final boolean onChangeShowEmpty(int changedId) {
        if (changedId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x000040L;
        }
        return true;
    }

    /**
     * Bit 0x20 updates contentLayout's visibility and, through the 0x120a0 mask, the header's.
     */
    public final boolean onChangeCanEdit(int changedId) {
        if (changedId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x000020L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noDataBinding.setLifecycleOwner(lifecycleOwner);
    }


    static {
        // The slot count must match the 27 passed to mapBindings in the public constructor.
        int index = 27;
        sIncludes = new ViewDataBinding.IncludedLayouts(index);
        String[] layouts = {StringDecoder.decode("", "")};
        // The food_search_list_no_data layout is included inside slot 1, and its binding goes into
        // slot 15.
        sIncludes.setIncludes(1, layouts, new int[]{15}, new int[]{R.layout.food_search_list_no_data});
        // Each put maps a layout id to the slot its view is stored in, from slot 16 to slot 26.
        sViewsWithIds = new SparseIntArray();
        index = R.id.status_bar_space;
        sViewsWithIds.put(index, 16);
        index = R.id.fd_top_nav_bar;
        sViewsWithIds.put(index, 17);
        index = R.id.fd_close_icon;
        sViewsWithIds.put(index, 18);
        index = R.id.fd_top_gradient;
        sViewsWithIds.put(index, 19);
        index = R.id.fd_input_layout_bg;
        sViewsWithIds.put(index, 20);
        index = R.id.fd_input_num_bg;
        sViewsWithIds.put(index, 21);
        index = R.id.fd_serv_sel_btn;
        sViewsWithIds.put(index, 22);
        index = R.id.fd_portion_sel_arrow;
        sViewsWithIds.put(index, 23);
        index = R.id.portion_list_card_bot;
        sViewsWithIds.put(index, 24);
        index = R.id.portion_list_card;
        sViewsWithIds.put(index, 25);
        index = R.id.ll_ad_layout;
        sViewsWithIds.put(index, 26);
    }

}
