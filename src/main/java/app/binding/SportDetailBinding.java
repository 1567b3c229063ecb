/*
 * Binds a MealDetailViewModel to a sport detail screen whose pickers and views mostly live in the
 * superclass, plus two included layouts, settingView and sportIcon. setVariable (id 29) stores the
 * model and sets bit 0x4000, and invalidateAll sets 0x8000 and invalidates both included bindings.
 * executeBindings reads the model's LiveData fields and registers each one under a local field id,
 * and the field's dirty bit is 1 << id. When a registered LiveData changes, onFieldChange sets
 * that bit, and the next pass re-reads and rewrites only the views whose mask contains a set bit.
 * Each pass ends by running the pending bindings of both included layouts.
 */
package app.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapter;
import app.tracker.meal.MealDetailViewModel;
import app.util2.AppUtils;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView;
import app.util.DrawableUtils;
import strings.StringDecoder;

public final class SportDetailBinding extends app.binding.FoodPickerFormBinding {

    /**
     * Sets up 34 slots; slot 0 includes left_x_top_bar at index 13 and slot 1 includes
     * food_sport_icon_layout at index 14, and those entries become settingView (IconTextBinding)
     * and sportIcon (ImageStateBinding).
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(
            34);
        INCLUDES.setIncludes(0, new String[] {StringDecoder.decode("", "")}, new int[] {13}, new int[] {lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.layout.left_x_top_bar});
        INCLUDES.setIncludes(1, new String[] {StringDecoder.decode("", "")}, new int[] {14}, new int[] {lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.layout.food_sport_icon_layout});
        // Indexes 15 to 33 are views located by id rather than by binding expressions.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.sd_scroll_layout, 15);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.fd_food_br, 16);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.sd_calorie_tv, 17);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.sd_kcal_tv, 18);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.sd_div_1, 19);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.sd_duration_tv, 20);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.pick_view_bg, 21);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.duration_pick_hour, 22);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.v_hours_divider_top, 23);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.v_hours_divider_bot, 24);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.duration_pick_min, 25);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.v_mins_divider_top, 26);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.v_mins_divider_bot, 27);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.gradient_from_top, 28);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.gradient_from_bot, 29);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.sd_note_div_line, 30);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.sd_note_tv, 31);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.bot_space, 32);
        VIEWS_WITH_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.ll_ad_layout, 33);
    }

    public final ImageView mboundView11;
    public final TextView mboundView12;
    public final Group mboundView7;
    public final Group mboundView9;
    /**
     * Starts at -1 until the constructor's invalidateAll sets 0x8000; bits 0x1 to 0x2000 are local
     * field ids 0 to 13, 0x4000 is a new model and 0x8000 a full refresh, while higher bits only
     * record which branch a value took.
     */
    public long mDirtyFlags = -1L;

    public SportDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a 34-slot array, using INCLUDES for the two included layouts and
        // VIEWS_WITH_IDS for the id-located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, INCLUDES, VIEWS_WITH_IDS));
    }

    private SportDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its fixed parameter order; a view of the wrong type in the
        // layout makes these casts throw ClassCastException.
        super(bindingComponent, root,
              (NumberPickerView) bindings[22]
            ,(NumberPickerView) bindings[25]
            ,(AppCompatTextView) bindings[3]
            ,(View) bindings[29]
            ,(View) bindings[28]
            ,(LinearLayout) bindings[33]
            ,(View) bindings[21]
            ,(LinearLayout) bindings[10]
            ,(AppCompatTextView) bindings[5]
            ,(View) bindings[19]
            ,(AppCompatTextView) bindings[6]
            ,(ImageView) bindings[2]
            ,(ImageStateBinding) bindings[14]
            ,(AppCompatTextView) bindings[4]
            ,(TextView) bindings[8]
            ,(View) bindings[30]
            ,(NestedScrollView) bindings[15]
            ,(IconTextBinding) bindings[13]
            ,(View) bindings[24]
            ,(View) bindings[23]
            ,(View) bindings[27]
            ,(View) bindings[26]);
        this.pickerTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView7 = (Group) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (Group) bindings[9];
        this.mboundView9.setTag(null);
        this.sdCaloriesBr.setTag(null);
        this.sdServingsTv.setTag(null);
        this.sdKcalTv.setTag(null);
        this.sdPlusIv.setTag(null);
        // The included layouts report their changes to this binding
        ViewDataBinding containedSportIcon = this.sportIcon;
        // Each included binding is linked only when mapBindings produced it for its slot.
        if (containedSportIcon != null) {
            setContainedBinding(containedSportIcon);
        }
        this.sdServingTv.setTag(null);
        this.sdServingsHintTv.setTag(null);
        ViewDataBinding containedSettingView = this.settingView;
        if (containedSettingView != null) {
            setContainedBinding(containedSettingView);
        }
        // The root's tag lets this binding be looked up from the root view later.
        root.setTag(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.dataBinding, this);
        // Forces a full first pass so every view receives a value even before a view model is set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The binding still counts as pending while either included layout has unapplied changes,
        // even when this binding's own flags are clear.
        if (settingView.hasPendingBindings()) {
            return true;
        }
        if (sportIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8000 drops any pending field bits, which is harmless because 0x8000
                // is part of every mask that executeBindings tests for a view write.
                mDirtyFlags = 0x8000L;
        }
        // Both included bindings are invalidated too, so their own values are rewritten and not
        // only the ones pushed from here.
        settingView.invalidateAll();
        sportIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is accepted; other ids change nothing and return false.
        if (29 == variableId) {
            this.mPickerViewModel = (MealDetailViewModel) variable;
            synchronized(this) {
                // Bit 0x4000 is in every field mask, so a new view model makes the next pass
                // re-register all its LiveData fields and rewrite every bound view.
                mDirtyFlags |= 0x4000L;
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is also passed to both included bindings so LiveData used inside them can be
        // observed under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        settingView.setLifecycleOwner(lifecycleOwner);
        sportIcon.setLifecycleOwner(lifecycleOwner);
    }

    // Sets the dirty flag that belongs to the changed observable
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local ids 0 to 13 match the registration ids used in executeBindings; ids 6 and 8 belong
        // to the included sportIcon and settingView bindings.
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 counts as a change here; any other field id returns false and
                // sets no bit.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                return onChangePickerViewModelIsSelected(fieldId);
            case 2 :
                return onChangePickerViewModelServingIds(fieldId);
            case 3 :
                return onChangePickerViewModelBrand(fieldId);
            case 4 :
                return onChangePickerViewModelName(fieldId);
            case 5 :
                return onChangePickerViewModelServingsStr(fieldId);
            case 6 :
                return onChangeSportIcon(fieldId);
            case 7 :
                return onChangePickerViewModelCalorieStr(fieldId);
            case 8 :
                return onChangeSettingView(fieldId);
            case 9 :
                return onChangePickerViewModelMaxServings(fieldId);
            case 10 :
                return onChangePickerViewModelNote(fieldId);
            case 11 :
                return onChangePickerViewModelMealNote(fieldId);
            case 12 :
                return onChangePickerViewModelIsFoodFavor(fieldId);
            case 13 :
                return onChangePickerViewModelIsNeedUnsavedData(fieldId);
            default:
                return false;
        }
    }
    /**
     * Bit 0x40 (like 0x100 for settingView) is outside every mask in executeBindings, so it only
     * marks this binding pending; the included layout's own update happens through
     * executeBindingsOn.
     */
    public final boolean onChangeSportIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeSettingView(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePickerViewModelCalorieStr(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePickerViewModelIsFoodFavor(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePickerViewModelMealNote(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePickerViewModelServingsStr(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePickerViewModelMaxServings(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePickerViewModelNote(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePickerViewModelIsNeedUnsavedData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Each onChange helper follows one pattern: fieldId 0 sets the field's bit (1 << local id,
     * here 0x2 for id 1) and returns true, and any other fieldId returns false.
     */
    public final boolean onChangePickerViewModelIsSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePickerViewModelServingIds(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePickerViewModelName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePickerViewModelBrand(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once into a local so one pass uses a single model even if setVariable
        // runs at the same time.
        MealDetailViewModel pickerViewModel = mPickerViewModel;
        int caloriesVisibility;
        int servingsGroupVisibility;
        String pickerViewModelNameGetValue;
        String pickerViewModelServingsStrGetValue;
        String pickerViewModelCalorieStrGetValue;
        String titleText;
        String pickerViewModelBrandGetValue;
        boolean showIcon;
        Boolean pickerViewModelIsSelectedGetValue;
        int pickerViewModelMaxServingsGetValue;
        String pickerViewModelNoteGetValue;
        int headerIconVisibility;
        Drawable favorDrawable;
        int noteGroupVisibility;
        String pickerViewModelMealNoteGetValue;

        // 0xfebf holds every bit from 0x1 to 0x8000 except 0x40 and 0x100, so a change limited to
        // an included layout skips all view-model reads.
        if ((dirtyFlags & 0xfebfL) != 0L) {
            // Each field mask is the field's own bit plus 0xc000 (model change or full refresh),
            // so a new model or invalidateAll reads every field.
            long loadingFlags = dirtyFlags & 0xc001L;
            // The header icon starts GONE, and only the unsaved-data branch below can make it
            // visible.
            headerIconVisibility = View.GONE;
            if (loadingFlags != 0L) {
                MutableLiveData<Boolean> isLoading;
                if (pickerViewModel != null) {
                    isLoading = pickerViewModel.isLoading;
                } else {
                    isLoading = null;
                }
                // Observes isLoading under local id 0, replacing whatever was observed under that
                // id, so later value changes arrive at onFieldChange case 0.
                updateLiveDataRegistration(0, isLoading);
                // safeUnbox turns a null model, null LiveData or null value into false.
                boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 0x2000000L : 0x1000000L;
                }
                // sdCaloriesBr is VISIBLE only while isLoading holds true; false or null gives
                // GONE.
                caloriesVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                // This placeholder never reaches a view, because the matching write further down
                // is guarded by the same 0xc001 mask.
                caloriesVisibility = 0;
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                MutableLiveData<Boolean> isSelected;
                if (pickerViewModel != null) {
                    isSelected = pickerViewModel.isSelected;
                } else {
                    isSelected = null;
                }
                updateLiveDataRegistration(1, isSelected);
                if (isSelected != null) {
                    pickerViewModelIsSelectedGetValue = isSelected.getValue();
                } else {
                    pickerViewModelIsSelectedGetValue = null;
                }
            } else {
                pickerViewModelIsSelectedGetValue = null;
            }
            long servingIdsFlags = dirtyFlags & 0xc004L;
            if (servingIdsFlags != 0L) {
                MutableLiveData<Integer> servingIds;
                if (pickerViewModel != null) {
                    servingIds = pickerViewModel.servingIds;
                } else {
                    servingIds = null;
                }
                updateLiveDataRegistration(2, servingIds);
                // Null unboxes to 0, so the servings group mboundView7 is shown only for a value
                // above 0; for example 3 gives VISIBLE and 0 or null gives GONE.
                boolean hasServings = ViewDataBinding.safeUnbox(servingIds != null ? servingIds.getValue() : null) > 0;
                if (servingIdsFlags != 0L) {
                    dirtyFlags |= hasServings ? 0x8000000L : 0x4000000L;
                }
                servingsGroupVisibility = hasServings ? View.VISIBLE : View.GONE;
            } else {
                servingsGroupVisibility = 0;
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                MutableLiveData<String> brand;
                if (pickerViewModel != null) {
                    brand = pickerViewModel.brand;
                } else {
                    brand = null;
                }
                updateLiveDataRegistration(3, brand);
                if (brand != null) {
                    pickerViewModelBrandGetValue = brand.getValue();
                } else {
                    pickerViewModelBrandGetValue = null;
                }
                // showIcon is the negation of AppUtils.Helpers.isValidEmail applied to the brand
                // value, and both are later handed to sportIcon together.
                showIcon = !AppUtils.Helpers.isValidEmail(pickerViewModelBrandGetValue);
            } else {
                pickerViewModelBrandGetValue = null;
                showIcon = false;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                MutableLiveData<String> name;
                if (pickerViewModel != null) {
                    name = pickerViewModel.name;
                } else {
                    name = null;
                }
                updateLiveDataRegistration(4, name);
                if (name != null) {
                    pickerViewModelNameGetValue = name.getValue();
                } else {
                    pickerViewModelNameGetValue = null;
                }
            } else {
                pickerViewModelNameGetValue = null;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                MutableLiveData<String> servingsStr;
                if (pickerViewModel != null) {
                    servingsStr = pickerViewModel.servingsStr;
                } else {
                    servingsStr = null;
                }
                updateLiveDataRegistration(5, servingsStr);
                if (servingsStr != null) {
                    pickerViewModelServingsStrGetValue = servingsStr.getValue();
                } else {
                    pickerViewModelServingsStrGetValue = null;
                }
            } else {
                pickerViewModelServingsStrGetValue = null;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                MutableLiveData<String> calorieStr;
                if (pickerViewModel != null) {
                    calorieStr = pickerViewModel.calorieStr;
                } else {
                    calorieStr = null;
                }
                updateLiveDataRegistration(7, calorieStr);
                if (calorieStr != null) {
                    pickerViewModelCalorieStrGetValue = calorieStr.getValue();
                } else {
                    pickerViewModelCalorieStrGetValue = null;
                }
            } else {
                pickerViewModelCalorieStrGetValue = null;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                MutableLiveData<Integer> maxServings;
                if (pickerViewModel != null) {
                    maxServings = pickerViewModel.maxServings;
                } else {
                    maxServings = null;
                }
                updateLiveDataRegistration(9, maxServings);
                // A missing value unboxes to 0, and that 0 goes straight to
                // pickerTitle.setMaxLines.
                pickerViewModelMaxServingsGetValue = ViewDataBinding.safeUnbox(maxServings != null ? maxServings.getValue() : null);
            } else {
                pickerViewModelMaxServingsGetValue = 0;
            }
            long noteFlags = dirtyFlags & 0xc400L;
            if (noteFlags != 0L) {
                MutableLiveData<String> note;
                if (pickerViewModel != null) {
                    note = pickerViewModel.note;
                } else {
                    note = null;
                }
                updateLiveDataRegistration(10, note);
                if (note != null) {
                    pickerViewModelNoteGetValue = note.getValue();
                } else {
                    pickerViewModelNoteGetValue = null;
                }
                // An empty note (null or "") hides the note group mboundView9; the note text
                // itself goes to sdServingsHintTv either way.
                boolean pickerViewModelNoteGetValueIsEmpty = TextUtils.isEmpty(pickerViewModelNoteGetValue);
                if (noteFlags != 0L) {
                    dirtyFlags |= pickerViewModelNoteGetValueIsEmpty ? 0x80000L : 0x40000L;
                }
                noteGroupVisibility = pickerViewModelNoteGetValueIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                pickerViewModelNoteGetValue = null;
                noteGroupVisibility = 0;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                MutableLiveData<String> mealNote;
                if (pickerViewModel != null) {
                    mealNote = pickerViewModel.mealNote;
                } else {
                    mealNote = null;
                }
                updateLiveDataRegistration(11, mealNote);
                if (mealNote != null) {
                    pickerViewModelMealNoteGetValue = mealNote.getValue();
                } else {
                    pickerViewModelMealNoteGetValue = null;
                }
            } else {
                pickerViewModelMealNoteGetValue = null;
            }
            // 0xd000 is isFoodFavor's bit 0x1000 plus 0xc000; true picks ic_love_check and false
            // or null picks ic_love_uncheck, both loaded with sdPlusIv's context.
            long favorFlags = dirtyFlags & 0xd000L;
            if (favorFlags != 0L) {
                MutableLiveData<Boolean> isFoodFavor;
                if (pickerViewModel != null) {
                    isFoodFavor = pickerViewModel.isFoodFavor;
                } else {
                    isFoodFavor = null;
                }
                updateLiveDataRegistration(12, isFoodFavor);
                boolean favor = ViewDataBinding.safeUnbox(isFoodFavor != null ? isFoodFavor.getValue() : null);
                if (favorFlags != 0L) {
                    dirtyFlags |= favor ? 0x200000L : 0x100000L;
                }
                Context context;
                int drawableId;
                if (favor) {
                    context = sdPlusIv.getContext();
                    drawableId = R.drawable.ic_love_check;
                } else {
                    context = sdPlusIv.getContext();
                    drawableId = R.drawable.ic_love_uncheck;
                }
                favorDrawable = DrawableUtils.getDrawable(context, drawableId);
            } else {
                favorDrawable = null;
            }
            // When needUnsaved is true the header icon mboundView11 stays GONE and the title takes
            // the first of two string resources; when it is false or null the icon becomes VISIBLE
            // and the second string is used.
            long unsavedFlags = dirtyFlags & 0xe000L;
            if (unsavedFlags != 0L) {
                MutableLiveData<Boolean> isNeedUnsavedData;
                if (pickerViewModel != null) {
                    isNeedUnsavedData = pickerViewModel.isNeedUnsavedData;
                } else {
                    isNeedUnsavedData = null;
                }
                updateLiveDataRegistration(13, isNeedUnsavedData);
                boolean needUnsaved = ViewDataBinding.safeUnbox(isNeedUnsavedData != null ? isNeedUnsavedData.getValue() : null);
                if (unsavedFlags != 0L) {
                    if (needUnsaved) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                if (!needUnsaved) {
                    headerIconVisibility = View.VISIBLE;
                }
                Resources resources;
                int stringId;
                if (needUnsaved) {
                    resources = mboundView12.getResources();
                    stringId = 2131821888;
                } else {
                    resources = mboundView12.getResources();
                    stringId = 2131820597;
                }
                titleText = resources.getString(stringId);
            } else {
                titleText = null;
                // Placeholders for an unread field; the header writes are guarded by the same
                // 0xe000 mask, so these never reach a view.
                headerIconVisibility = 0;
            }
        } else {
            // None of these defaults is written, because every view write below is guarded by a
            // mask inside 0xfebf.
            headerIconVisibility = 0;
            noteGroupVisibility = 0;
            titleText = null;
            caloriesVisibility = 0;
            servingsGroupVisibility = 0;
            pickerViewModelNoteGetValue = null;
            pickerViewModelMaxServingsGetValue = 0;
            pickerViewModelMealNoteGetValue = null;
            pickerViewModelCalorieStrGetValue = null;
            favorDrawable = null;
            pickerViewModelNameGetValue = null;
            pickerViewModelServingsStrGetValue = null;
            pickerViewModelBrandGetValue = null;
            showIcon = false;
            pickerViewModelIsSelectedGetValue = null;
        }
        // Each view write uses the same mask as the read that produced its value, so a view
        // changes only when its own field, the model or a full refresh is dirty.
        if ((dirtyFlags & 0xc200L) != 0L) {
            this.pickerTitle.setMaxLines(pickerViewModelMaxServingsGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            TextBindingAdapter.setText(this.pickerTitle, pickerViewModelNameGetValue);
        }
        // The header icon's visibility and the title text both come from isNeedUnsavedData, so
        // they share one mask.
        if ((dirtyFlags & 0xe000L) != 0L) {
            this.mboundView11.setVisibility(headerIconVisibility);
            TextBindingAdapter.setText(this.mboundView12, titleText);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            this.mboundView7.setVisibility(servingsGroupVisibility);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            this.mboundView9.setVisibility(noteGroupVisibility);
            TextBindingAdapter.setText(this.sdServingsHintTv, pickerViewModelNoteGetValue);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            this.sdCaloriesBr.setVisibility(caloriesVisibility);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            TextBindingAdapter.setText(this.sdServingsTv, pickerViewModelServingsStrGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            TextBindingAdapter.setText(this.sdKcalTv, pickerViewModelCalorieStrGetValue);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            this.sdPlusIv.setImageDrawable(favorDrawable);
        }
        // The brand text and the showIcon flag derived from it are pushed together, so sportIcon
        // never shows a title without its matching flag.
        if ((dirtyFlags & 0xc008L) != 0L) {
            this.sportIcon.setShowIcon(showIcon);
            this.sportIcon.setTitle(pickerViewModelBrandGetValue);
        }
        // Values that only change on invalidateAll()
        if ((dirtyFlags & 0x8000L) != 0L) {
            this.sportIcon.setProgress(getRoot().getResources().getDimension(R.dimen.dp_90));
            this.sportIcon.clearState();
            this.sportIcon.setIcon(DrawableUtils.getDrawable(getRoot().getContext(), R.drawable.gray_f6f8_100_corner_bg));
            this.sportIcon.setColor(R.drawable.vector_ic_calorie_default_sport);
            this.settingView.setMaxProgress(R.drawable.ic_pencil);
            this.settingView.setSubtitle(getRoot().getResources().getString(2131820939));
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            TextBindingAdapter.setText(this.sdServingTv, pickerViewModelMealNoteGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            // The Boolean may be null when the model or its isSelected LiveData is null, and it is
            // passed on unboxed.
            this.settingView.setSelected(pickerViewModelIsSelectedGetValue);
        }
        // Included bindings run last, so values just pushed into them through their setters are
        // applied in this same pass.
        executeBindingsOn(settingView);
        executeBindingsOn(sportIcon);
    }
}
