/*
 * Binds a CalorieSetViewModel to a form of text fields, pickers and three included layouts.
 * LiveData values flow into the views, and four InverseBindingListeners send edited text back into
 * the view model. Each observed LiveData, the view model and each include own one bit of
 * dirtyFlags. onFieldChange and setVariable set those bits, and executeBindings snapshots and
 * clears them, then refreshes only the views whose mask overlaps the snapshot. Bit 18 (0x40000) is
 * the full-refresh bit set by invalidateAll, and bit 17 (0x20000) marks a new view model. After
 * the parent's own views are set, the included bindings are rebound; they are also invalidated and
 * given the lifecycle owner together with this one.
 */
package app.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapter;
import app.diary.CalorieSetViewModel;
import app.util2.AppUtils;
import app.util.DrawableUtils;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView;
import strings.StringDecoder;

public final class FoodCalorieBinding extends ProfileFormBinding {

    /**
     * Describes the 43 binding slots that mapBindings fills, so every slot index used in this
     * class must stay below 43.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(43);
    /**
     * Maps view ids to slots 19 to 42. These views carry no binding expression but are still
     * handed to the superclass constructor.
     */
    public static final SparseIntArray viewIdIndex;
    /**
     * Each listener reads one EditText and writes its text into a view-model LiveData. It does
     * nothing when viewModel or that LiveData is null.
     */
    public final InverseBindingListener titleListener;
    public final InverseBindingListener valueListener;
    public final InverseBindingListener hintListener;
    public final InverseBindingListener unitListener;
    /**
     * Bits 1 to 4, 6 to 9 and 11 to 16 match the local ids given to updateLiveDataRegistration.
     * Bits 5 and 10 track the two includes, bit 17 a new view model and bit 18 a full refresh.
     * Every read and write happens under synchronized(this).
     */
    public long dirtyFlags;
    /**
     * Held here rather than in the superclass, and shown or hidden from groupShown.
     */
    public final Group groupView;

    static {
        String[] layouts = new String[]{
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
        };
        // Slots 16 and 18 sit inside the view in slot 0 and are inflated from left_x_top_bar and
        // btn_plus_addtxt. The constructor passes them on as an IconTextBinding and a
        // TitleBinding2.
        includes.setIncludes(0, layouts,
                new int[]{
                        16,
                        18
                },
                new int[]{
                        R.layout.left_x_top_bar,
                        R.layout.btn_plus_addtxt
                });
        String[] iconLayouts = new String[]{StringDecoder.decode("", "")};
        // Slot 17 is an include nested in the view in slot 1, inflated from food_sport_icon_layout
        // and cast below to ImageStateBinding.
        includes.setIncludes(1, iconLayouts, new int[]{17}, new int[]{R.layout.food_sport_icon_layout});
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.cs_scroll_view, 19);
        viewIdIndex.put(R.id.cs_food_br, 20);
        viewIdIndex.put(R.id.fd_favorite_icon, 21);
        viewIdIndex.put(R.id.cf_guide_begin, 22);
        viewIdIndex.put(R.id.cf_guide_end, 23);
        viewIdIndex.put(R.id.cf_intro_tv, 24);
        viewIdIndex.put(R.id.cs_cal_tv, 25);
        viewIdIndex.put(R.id.quick_cal_star, 26);
        viewIdIndex.put(R.id.cs_name_tv, 27);
        viewIdIndex.put(R.id.cs_normal_cal_tv, 28);
        viewIdIndex.put(R.id.normal_cal_star, 29);
        viewIdIndex.put(R.id.cs_duration_tv, 30);
        viewIdIndex.put(R.id.pick_view_bg, 31);
        viewIdIndex.put(R.id.duration_pick_hour, 32);
        viewIdIndex.put(R.id.v_hours_divider_top, 33);
        viewIdIndex.put(R.id.v_hours_divider_bot, 34);
        viewIdIndex.put(R.id.duration_pick_min, 35);
        viewIdIndex.put(R.id.v_mins_divider_top, 36);
        viewIdIndex.put(R.id.v_mins_divider_bot, 37);
        viewIdIndex.put(R.id.gradient_from_top, 38);
        viewIdIndex.put(R.id.cs_pick_top_white, 39);
        viewIdIndex.put(R.id.gradient_from_bot, 40);
        viewIdIndex.put(R.id.cs_pick_bg_white, 41);
        viewIdIndex.put(R.id.ll_ad_layout, 42);
    }

    public FoodCalorieBinding(DataBindingComponent bindingComponent, View view) {
        // Walks the inflated view tree once to collect all 43 slots, then hands the array to the
        // private constructor that casts them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 43, includes, viewIdIndex));
    }

    private FoodCalorieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order. A slot that holds a different view
        // type would fail with a ClassCastException during inflation.
        super(bindingComponent, root, (EditText) bindings[14], (TextView) bindings[13], (ConstraintLayout) bindings[2], (Space) bindings[15], (TitleBinding2) bindings[18], (ConstraintLayout) bindings[7], (AppCompatTextView) bindings[11], (ConstraintLayout) bindings[9], (ImageStateBinding) bindings[17], (ConstraintLayout) bindings[4], (EditText) bindings[8], (View) bindings[41], (View) bindings[39], (NestedScrollView) bindings[19], (IconTextBinding) bindings[16], (NumberPickerView) bindings[32], (NumberPickerView) bindings[35], (TextView) bindings[10], (ImageView) bindings[21], (View) bindings[40], (View) bindings[38], (LinearLayout) bindings[42], (TextView) bindings[5], (View) bindings[31], (EditText) bindings[3], (EditText) bindings[6], (View) bindings[34], (View) bindings[33], (View) bindings[37], (View) bindings[36]);
        this.titleListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                // Reads viewModel at call time, so an edit made before a view model is set is
                // dropped, not queued.
                String localTitle = TextBindingAdapter.getText(nameInput);
                CalorieSetViewModel currentViewModel = viewModel;
                if (currentViewModel != null) {
                    MutableLiveData<String> viewModelTitle = currentViewModel.brandName;
                    if (viewModelTitle != null) {
                        viewModelTitle.setValue(localTitle);
                    }
                }
            }
        };
        // inputField and firstInput both write noteText, and executeBindings feeds noteText back
        // into both. Once the observer fires, typing in one field is therefore mirrored into the
        // other.
        this.valueListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                String localValue = TextBindingAdapter.getText(inputField);
                CalorieSetViewModel currentViewModel = viewModel;
                if (currentViewModel != null) {
                    MutableLiveData<String> viewModelValue = currentViewModel.noteText;
                    if (viewModelValue != null) {
                        viewModelValue.setValue(localValue);
                    }
                }
            }
        };
        this.hintListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                // Same target as valueListener: whichever of the two fields changed last sets
                // noteText.
                String localHint = TextBindingAdapter.getText(firstInput);
                CalorieSetViewModel currentViewModel = viewModel;
                if (currentViewModel != null) {
                    MutableLiveData<String> viewModelHint = currentViewModel.noteText;
                    if (viewModelHint != null) {
                        viewModelHint.setValue(localHint);
                    }
                }
            }
        };
        this.unitListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                // Writes thirdInput's text into amountText, the same LiveData that executeBindings
                // reads back into thirdInput.
                String localUnit = TextBindingAdapter.getText(thirdInput);
                CalorieSetViewModel currentViewModel = viewModel;
                if (currentViewModel != null) {
                    MutableLiveData<String> viewModelUnit = currentViewModel.amountText;
                    if (viewModelUnit != null) {
                        viewModelUnit.setValue(localUnit);
                    }
                }
            }
        };
        // All bits are set until invalidateAll, at the end of this constructor, replaces them with
        // bit 18 alone.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate views, so the tree keeps no binding
        // markers after setup.
        this.nameInput.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.headerLayout.setTag((Object) null);
        this.spacer.setTag((Object) null);
        // Registers the include as a child, so its rebind requests go through this binding.
        setContainedBinding(this.includedItem);
        this.contentLayout.setTag((Object) null);
        this.valueText.setTag((Object) null);
        this.footerLayout.setTag((Object) null);
        setContainedBinding(this.includedBar);
        this.pickerLayout.setTag((Object) null);
        this.inputField.setTag((Object) null);
        setContainedBinding(this.includedHeader);
        this.unitText.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((ConstraintLayout) bindings[1]).setTag((Object) null);
        this.groupView = (Group) bindings[12];
        this.groupView.setTag((Object) null);
        this.hintText.setTag((Object) null);
        this.firstInput.setTag((Object) null);
        this.thirdInput.setTag((Object) null);
        // Lets DataBindingUtil look up this instance from the root view.
        root.setTag(R.id.dataBinding, this);
        // Queues the first full pass; no view-model values reach the views until executeBindings
        // runs with bit 18.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 29 is accepted and stored as viewModel. Any other id changes nothing
        // and returns false.
        if (29 == variableId) {
            this.viewModel = (CalorieSetViewModel) variable;
            synchronized (this) {
                // Bit 17 makes every LiveData section re-read from the new model and re-register
                // its observer. It does not reach the block guarded by bit 18 alone.
                this.dirtyFlags |= 131072;
            }
            notifyPropertyChanged(29);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long bindingDirty;
        synchronized (this) {
            // Snapshot and clear under the lock. A change that arrives during this pass sets fresh
            // bits and causes another pass instead of being lost.
            bindingDirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once per pass. A null model leaves every value null or false, and those defaults
        // are then applied to the views.
        CalorieSetViewModel viewModel = this.viewModel;
        int fieldsVisibility = 0;
        boolean progressPositive = false;
        SpannableString inputHintValue = null;
        Float progressValue = null;
        float spacerHeight = 0.0f;
        int itemVisibility;
        String titleValue;
        boolean showBarIcon;
        int headerVisibility;
        SpannableString thirdHintValue;
        String inputTextValue;
        String barTitleValue;
        int labelVisibility;
        String inputValueValue;
        String valueTextValue;
        String nameTextValue;
        SpannableString nameHintValue;
        String headerTitleValue;
        int groupVisibility;
        // 0x7fbde covers bits 1 to 4, 6 to 9 and 11 to 18. It leaves out bit 0 and the two include
        // bits, whose changes need nothing recomputed here.
        if ((bindingDirty & 0x7fbdeL) != 0L) {
            long loadingDirty = bindingDirty & 0x60002L;
            if (loadingDirty != 0L) {
                MutableLiveData<Boolean> isLoading = null;
                if (viewModel != null) {
                    isLoading = viewModel.isProcessing;
                }
                // Moves local field 1's observer onto the current LiveData, dropping the one on a
                // previous model's LiveData. A null argument only unregisters.
                updateLiveDataRegistration(1, isLoading);
                // safeUnbox turns a null or unset value into false.
                boolean visible = safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if (loadingDirty != 0L) {
                    // Bits above 18 are set only in this local copy and never written back to
                    // dirtyFlags.
                    bindingDirty |= visible ? 1073741824L : 536870912L;
                }
                // VISIBLE (0) while isProcessing is true, otherwise GONE (8); applied to the root
                // view of includedItem.
                itemVisibility = visible ? 0 : 8;
            } else {
                itemVisibility = 0;
            }
            if ((bindingDirty & 0x60004L) != 0L) {
                MutableLiveData<String> liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.mealTypeText;
                }
                updateLiveDataRegistration(2, liveData);
                valueTextValue = liveData != null ? liveData.getValue() : null;
            } else {
                valueTextValue = null;
            }
            if ((bindingDirty & 0x60008L) != 0L) {
                MutableLiveData<String> liveData2 = null;
                if (viewModel != null) {
                    liveData2 = viewModel.toolbarTitle;
                }
                updateLiveDataRegistration(3, liveData2);
                titleValue = liveData2 != null ? liveData2.getValue() : null;
            } else {
                titleValue = null;
            }
            if ((bindingDirty & 0x60010L) != 0L) {
                MutableLiveData<String> liveData3 = null;
                if (viewModel != null) {
                    liveData3 = viewModel.amountText;
                }
                updateLiveDataRegistration(4, liveData3);
                inputTextValue = liveData3 != null ? liveData3.getValue() : null;
            } else {
                inputTextValue = null;
            }
            long groupDirty = bindingDirty & 0x60040L;
            if (groupDirty != 0L) {
                MutableLiveData<Boolean> liveData4 = null;
                if (viewModel != null) {
                    liveData4 = viewModel.groupShown;
                }
                updateLiveDataRegistration(6, liveData4);
                // A null or false groupShown gives GONE for groupView.
                boolean visible2 = safeUnbox(liveData4 != null ? liveData4.getValue() : null);
                if (groupDirty != 0L) {
                    bindingDirty |= visible2 ? 4194304L : 2097152L;
                }
                groupVisibility = visible2 ? 0 : 8;
            } else {
                groupVisibility = 0;
            }
            if ((bindingDirty & 0x60080L) != 0L) {
                MutableLiveData<String> liveData5 = null;
                if (viewModel != null) {
                    liveData5 = viewModel.brandName;
                }
                updateLiveDataRegistration(7, liveData5);
                nameTextValue = liveData5 != null ? liveData5.getValue() : null;
            } else {
                nameTextValue = null;
            }
            long progressDirty = bindingDirty & 0x60100L;
            if (progressDirty != 0L) {
                MutableLiveData<Float> liveData6 = null;
                if (viewModel != null) {
                    liveData6 = viewModel.weightValue;
                }
                updateLiveDataRegistration(8, liveData6);
                if (liveData6 != null) {
                    progressValue = liveData6.getValue();
                } else {
                    progressValue = null;
                }
                // Worked case: a weightValue of 150f gives true and later a spacer height of 150.
                // A null or 0f gives false and the dp_200 dimension instead.
                progressPositive = safeUnbox(progressValue) > 0.0f;
                if (progressDirty != 0L) {
                    bindingDirty |= progressPositive ? 67108864L : 33554432L;
                }
            } else {
                progressPositive = false;
                progressValue = null;
            }
            if ((bindingDirty & 0x60200L) != 0L) {
                MutableLiveData<SpannableString> liveData7 = null;
                if (viewModel != null) {
                    liveData7 = viewModel.noteHint;
                }
                updateLiveDataRegistration(9, liveData7);
                thirdHintValue = liveData7 != null ? liveData7.getValue() : null;
            } else {
                thirdHintValue = null;
            }
            if ((bindingDirty & 0x60800L) != 0L) {
                MutableLiveData<String> liveData8 = null;
                if (viewModel != null) {
                    liveData8 = viewModel.headerText;
                }
                updateLiveDataRegistration(11, liveData8);
                headerTitleValue = liveData8 != null ? liveData8.getValue() : null;
            } else {
                headerTitleValue = null;
            }
            if ((bindingDirty & 0x61000L) != 0L) {
                MutableLiveData<String> liveData9 = null;
                if (viewModel != null) {
                    liveData9 = viewModel.foodName;
                }
                updateLiveDataRegistration(12, liveData9);
                barTitleValue = liveData9 != null ? liveData9.getValue() : null;
                // The included bar's icon is shown exactly when foodName fails
                // AppUtils.Helpers.isValidEmail. A null name is passed to that check as it is.
                showBarIcon = !AppUtils.Helpers.isValidEmail(barTitleValue);
            } else {
                showBarIcon = false;
                barTitleValue = null;
            }
            if ((bindingDirty & 0x62000L) != 0L) {
                MutableLiveData<SpannableString> liveData10 = null;
                if (viewModel != null) {
                    liveData10 = viewModel.nameHint;
                }
                updateLiveDataRegistration(13, liveData10);
                nameHintValue = liveData10 != null ? liveData10.getValue() : null;
            } else {
                nameHintValue = null;
            }
            if ((bindingDirty & 0x64000L) != 0L) {
                MutableLiveData<String> liveData11 = null;
                if (viewModel != null) {
                    liveData11 = viewModel.noteText;
                }
                updateLiveDataRegistration(14, liveData11);
                inputValueValue = liveData11 != null ? liveData11.getValue() : null;
            } else {
                inputValueValue = null;
            }
            long hideFieldsDirty = bindingDirty & 0x68000L;
            if (hideFieldsDirty != 0L) {
                MutableLiveData<Boolean> liveData12 = null;
                if (viewModel != null) {
                    liveData12 = viewModel.hideFields;
                }
                updateLiveDataRegistration(15, liveData12);
                // When true, the form fields become GONE, hintText and unitText become INVISIBLE
                // and keep their space, and headerLayout becomes VISIBLE. When false, the fields
                // and labels are visible and the header is GONE.
                boolean hideFields = safeUnbox(liveData12 != null ? liveData12.getValue() : null);
                if (hideFieldsDirty != 0L) {
                    if (hideFields) {
                        bindingDirty = bindingDirty | 0x100000L | 0x1000000L | 268435456L;
                    } else {
                        bindingDirty = bindingDirty | 0x80000L | 0x800000L | 134217728L;
                    }
                }
                // fieldsVisibility keeps its initial 0 when this section is skipped, but it is
                // applied only under the same 0x68000 mask.
                fieldsVisibility = hideFields ? 8 : 0;
                labelVisibility = hideFields ? 4 : 0;
                headerVisibility = hideFields ? 0 : 8;
            } else {
                headerVisibility = 0;
                labelVisibility = 0;
            }
            if ((bindingDirty & 0x70000L) != 0L) {
                MutableLiveData<SpannableString> liveData13 = null;
                if (viewModel != null) {
                    liveData13 = viewModel.amountHint;
                }
                updateLiveDataRegistration(16, liveData13);
                // If the model or amountHint is null, inputHintValue stays null and both hints are
                // cleared when applied.
                if (liveData13 != null) {
                    inputHintValue = liveData13.getValue();
                }
            }
        } else {
            // No recomputed bit is set, so these are placeholders. Every apply step below is
            // guarded by a mask that is also clear, so none of them is used.
            labelVisibility = 0;
            headerVisibility = 0;
            itemVisibility = 0;
            groupVisibility = 0;
            showBarIcon = false;
            nameHintValue = null;
            nameTextValue = null;
            titleValue = null;
            valueTextValue = null;
            barTitleValue = null;
            headerTitleValue = null;
            inputValueValue = null;
            thirdHintValue = null;
            inputTextValue = null;
        }
        // Same mask as the weightValue section, so spacerHeight is computed only when
        // progressPositive and progressValue were just set.
        long spacerDirty = bindingDirty & 0x60100L;
        if (spacerDirty != 0L) {
            float height;
            if (progressPositive) {
                // Unboxing is safe here: progressPositive is true only for a non-null value above
                // zero.
                height = progressValue;
            } else {
                // Fallback read from the spacer's own resources, in pixels for the current
                // density.
                height = this.spacer.getResources().getDimension(R.dimen.dp_200);
            }
            spacerHeight = safeUnbox(height);
        }
        if ((bindingDirty & 0x68000L) != 0L) {
            this.nameInput.setVisibility(fieldsVisibility);
            this.titleText.setVisibility(fieldsVisibility);
            this.headerLayout.setVisibility(headerVisibility);
            this.contentLayout.setVisibility(fieldsVisibility);
            this.footerLayout.setVisibility(fieldsVisibility);
            this.pickerLayout.setVisibility(fieldsVisibility);
            this.unitText.setVisibility(labelVisibility);
            this.hintText.setVisibility(labelVisibility);
        }
        if ((bindingDirty & 0x62000L) != 0L) {
            // nameHint and brandName use separate masks, so a hint change alone does not rewrite
            // the text in nameInput.
            this.nameInput.setHint(nameHintValue);
        }
        if ((bindingDirty & 0x60080L) != 0L) {
            TextBindingAdapter.setText(this.nameInput, nameTextValue);
        }
        // Set once after invalidateAll(): listeners and static look of the included bar
        if ((bindingDirty & 0x40000L) != 0L) {
            // Only bit 18 opens this block, and setVariable sets only bit 17. Swapping view models
            // therefore does not install these watchers again.
            TextBindingAdapter.setTextWatcher(this.nameInput, this.titleListener);
            // Gives the included bar its fixed settings, with the drawable and dp_90 dimension
            // read through the root view's context and resources.
            this.includedBar.clearState();
            this.includedBar.setColor(R.drawable.vector_ic_calorie_default_sport);
            this.includedBar.setIcon(DrawableUtils.getDrawable(getRoot().getContext(), R.drawable.white_100_corner_bg));
            this.includedBar.setProgress(getRoot().getResources().getDimension(R.dimen.dp_90));
            // bindTextWatcher runs before setTextWatcher on each of inputField, firstInput and
            // thirdInput; nameInput gets only the listener.
            BindingAdaptersKt.bindTextWatcher(this.inputField);
            TextBindingAdapter.setTextWatcher(this.inputField, this.valueListener);
            BindingAdaptersKt.bindTextWatcher(this.firstInput);
            TextBindingAdapter.setTextWatcher(this.firstInput, this.hintListener);
            BindingAdaptersKt.bindTextWatcher(this.thirdInput);
            TextBindingAdapter.setTextWatcher(this.thirdInput, this.unitListener);
        }
        if (spacerDirty != 0L) {
            BindingAdaptersKt.setViewHeight(this.spacer, spacerHeight);
        }
        if ((bindingDirty & 0x60002L) != 0L) {
            this.includedItem.getRoot().setVisibility(itemVisibility);
        }
        if ((bindingDirty & 0x60008L) != 0L) {
            this.includedItem.setTitle(titleValue);
        }
        if ((bindingDirty & 0x60004L) != 0L) {
            TextBindingAdapter.setText(this.valueText, valueTextValue);
        }
        if ((bindingDirty & 0x61000L) != 0L) {
            // Title and icon flag come from the same foodName section and are always pushed
            // together.
            this.includedBar.setTitle(barTitleValue);
            this.includedBar.setShowIcon(showBarIcon);
        }
        if ((bindingDirty & 0x70000L) != 0L) {
            // amountHint goes to both inputField and firstInput, the two fields that share
            // noteText.
            this.inputField.setHint(inputHintValue);
            this.firstInput.setHint(inputHintValue);
        }
        if ((bindingDirty & 0x64000L) != 0L) {
            // The same noteText value goes to both fields whose listeners write back into it.
            TextBindingAdapter.setText(this.inputField, inputValueValue);
            TextBindingAdapter.setText(this.firstInput, inputValueValue);
        }
        if ((bindingDirty & 0x60800L) != 0L) {
            this.includedHeader.setTitle(headerTitleValue);
        }
        if ((bindingDirty & 0x60040L) != 0L) {
            this.groupView.setVisibility(groupVisibility);
        }
        if ((bindingDirty & 0x60200L) != 0L) {
            // noteHint is the hint source for thirdInput alone.
            this.thirdInput.setHint(thirdHintValue);
        }
        if ((bindingDirty & 0x60010L) != 0L) {
            TextBindingAdapter.setText(this.thirdInput, inputTextValue);
        }
        // Includes are rebound last, after this pass has pushed titles, visibility and settings
        // into them, so each child renders the parent's latest values.
        executeBindingsOn(this.includedHeader);
        executeBindingsOn(this.includedBar);
        executeBindingsOn(this.includedItem);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and each case sets that
        // source's bit. LiveData reports fieldId 0, and returning true makes the library request a
        // rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelVisible(fieldId);
            case 2:
                return onChangeViewModelValue(fieldId);
            case 3:
                return onChangeViewModelHint(fieldId);
            case 4:
                return onChangeViewModelLabel(fieldId);
            // The include cases set bits 5 and 10, outside 0x7fbde. The parent pass then
            // recomputes no values, and executeBindingsOn still rebinds the includes.
            case 5:
                return onChangeIncludedBar(fieldId);
            case 6:
                return onChangeViewModelShown(fieldId);
            case 7:
                return onChangeViewModelError(fieldId);
            case 8:
                return onChangeViewModelProgress(fieldId);
            case 9:
                return onChangeViewModelIcon(fieldId);
            case 10:
                return onChangeIncludedHeader(fieldId);
            case 11:
                return onChangeViewModelHeaderTitle(fieldId);
            case 12:
                return onChangeViewModelSummary(fieldId);
            case 13:
                return onChangeViewModelTipText(fieldId);
            case 14:
                return onChangeViewModelDetail(fieldId);
            case 15:
                return onChangeViewModelEnabled(fieldId);
            case 16:
                return onChangeViewModelTitleText(fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets bit 5 for a change in the included bar; any fieldId other than 0 is reported as
     * unhandled.
     */
    public final boolean onChangeIncludedBar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 10 for a change in the included header.
     */
    public final boolean onChangeIncludedHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 13, raised when nameHint changes; it drives the nameInput hint.
     */
    public final boolean onChangeViewModelTipText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 14, raised when noteText changes; it drives the text of inputField and firstInput.
     */
    public final boolean onChangeViewModelDetail(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 2, raised when mealTypeText changes; it drives valueText.
     */
    public final boolean onChangeViewModelValue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 16, raised when amountHint changes; it drives the hints of inputField and
     * firstInput.
     */
    public final boolean onChangeViewModelTitleText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 9, raised when noteHint changes; it drives the thirdInput hint.
     */
    public final boolean onChangeViewModelIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 15, raised when hideFields changes; it drives the visibility of eight views.
     */
    public final boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 7, raised when brandName changes; it drives the nameInput text.
     */
    public final boolean onChangeViewModelError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 8, raised when weightValue changes; it drives the spacer height.
     */
    public final boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 11, raised when headerText changes; it drives the includedHeader title.
     */
    public final boolean onChangeViewModelHeaderTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 1, raised when isProcessing changes; it drives the visibility of the includedItem
     * root.
     */
    public final boolean onChangeViewModelVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 6, raised when groupShown changes; it drives groupView.
     */
    public final boolean onChangeViewModelShown(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 4, raised when amountText changes; it drives the thirdInput text.
     */
    public final boolean onChangeViewModelLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 12, raised when foodName changes; it drives the includedBar title and icon flag.
     */
    public final boolean onChangeViewModelSummary(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 3, raised when toolbarTitle changes; it drives the includedItem title.
     */
    public final boolean onChangeViewModelHint(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Own flags are checked under the lock. Without them, pending work in any include still
        // counts, because executeBindings rebinds the includes too.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.includedHeader.hasPendingBindings() || this.includedBar.hasPendingBindings() || this.includedItem.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them. Bit 18 alone selects every section,
            // including the one-time listener setup.
            this.dirtyFlags = 262144L;
        }
        // Includes are invalidated as well, so a full refresh reaches their own views.
        this.includedHeader.invalidateAll();
        this.includedBar.invalidateAll();
        this.includedItem.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the includes' LiveData observers follow the same lifecycle as this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
        this.includedBar.setLifecycleOwner(lifecycleOwner);
        this.includedItem.setLifecycleOwner(lifecycleOwner);
    }
}
