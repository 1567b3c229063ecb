/*
 * Binds a screen layout to a FoodEntryViewModel and a PortionListAdapter, keeping 28 LiveData
 * fields of the model in step with text fields, hints, visibilities, a padding, a height and a
 * list. Changes pass through one shared bit mask, mDirtyFlags: a LiveData change reaches
 * onFieldChange, which sets that field's bit under a lock, and a later executeBindings takes and
 * clears the mask, then recomputes and applies only the values whose bits are set. Text typed by
 * the user goes back through the InverseBindingListener fields into the model's LiveData. Two
 * included layouts are bound as children and are refreshed, invalidated and given the lifecycle
 * owner together with this binding.
 */
package app.binding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.config.LogSetting;
import app.diary.FoodEntryViewModel;
import app.velsavan.PortionListAdapter;
import strings.StringDecoder;
import adapters.TextBindingAdapter;
import adapters.DimensionBindingAdapter;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

import java.util.ArrayList;

/**
 * Slots 0–22 of the mapped bindings array hold views and includes that carry binding expressions,
 * and slots 23–61 hold views located only by id; the constructor hands most of them to AppConfig
 * and keeps the three constraint groups itself.
 */
public final class FoodDetailBinding extends AppConfig {
    /**
     * Include table sized for the 62 slots of the bindings array; the static block registers the
     * two included layouts in it before any instance is built.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(62);
    /**
     * Maps view ids to slots 23–61 so that mapBindings also captures views that have an id but no
     * binding expression.
     */
    public static final SparseIntArray sViewsWithIds;

    // Two-way binding listeners: each writes the edited text back into the view model.
    public final InverseBindingListener brandTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextBindingAdapter.getTextString(cfBrandEt);
            // The model is read into a local once, so the null test and the write see the same
            // object even if setVariable replaces it meanwhile; with no model or no LiveData the
            // edit is dropped.
            FoodEntryViewModel model = viewModel;
            if (model != null) {
                MutableLiveData<String> data = model.brandText;
                if (data != null) {
                    data.setValue(value);
                }
            }
        }
    };
    /**
     * Same pattern for calories: text from cfKcalDiv goes to kcalText, which is local field 11 and
     * dirty bit 0x800.
     */
    public final InverseBindingListener kcalTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextBindingAdapter.getTextString(cfKcalDiv);
            FoodEntryViewModel model = viewModel;
            if (model != null) {
                MutableLiveData<String> data = model.kcalText;
                if (data != null) {
                    data.setValue(value);
                }
            }
        }
    };
    /**
     * Text from cfFatEt goes to fatText, local field 16, bit 0x10000.
     */
    public final InverseBindingListener fatTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextBindingAdapter.getTextString(cfFatEt);
            FoodEntryViewModel model = viewModel;
            if (model != null) {
                MutableLiveData<String> data = model.fatText;
                if (data != null) {
                    data.setValue(value);
                }
            }
        }
    };
    /**
     * Text from cfCarbsDiv goes to carbsText, local field 10, bit 0x400.
     */
    public final InverseBindingListener carbsTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextBindingAdapter.getTextString(cfCarbsDiv);
            FoodEntryViewModel model = viewModel;
            if (model != null) {
                MutableLiveData<String> data = model.carbsText;
                if (data != null) {
                    data.setValue(value);
                }
            }
        }
    };
    /**
     * Text from cfPyDiv goes to notesText, local field 13; in the one-time setup cfPyDiv gets this
     * listener but, unlike the other fields, no bindTextWatcher call.
     */
    public final InverseBindingListener notesTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextBindingAdapter.getTextString(cfPyDiv);
            FoodEntryViewModel model = viewModel;
            if (model != null) {
                MutableLiveData<String> data = model.notesText;
                if (data != null) {
                    data.setValue(value);
                }
            }
        }
    };
    /**
     * Text from cfProteinEt goes to proteinText, local field 23, bit 0x800000.
     */
    public final InverseBindingListener proteinTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextBindingAdapter.getTextString(cfProteinEt);
            FoodEntryViewModel model = viewModel;
            if (model != null) {
                MutableLiveData<String> data = model.proteinText;
                if (data != null) {
                    data.setValue(value);
                }
            }
        }
    };
    /**
     * Text from cmfInputBottom goes to nameText, local field 1, bit 2.
     */
    public final InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextBindingAdapter.getTextString(cmfInputBottom);
            FoodEntryViewModel model = viewModel;
            if (model != null) {
                MutableLiveData<String> data = model.nameText;
                if (data != null) {
                    data.setValue(value);
                }
            }
        }
    };
    /**
     * Bit layout: bits 0–29 match the local field ids passed to updateLiveDataRegistration, bit 30
     * marks a new view model, bit 31 a new adapter and bit 32 a full refresh; bits 33–50 exist
     * only in the local copy inside executeBindings, where they record branch outcomes. The value
     * starts with every bit set, and the constructor's invalidateAll replaces it with bit 32
     * before any pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * Constraint groups kept by this class, taken from slots 14, 4 and 7; cfEditGroup is hidden
     * while collapsed is true, and the two serving groups share the servingVisible visibility.
     */
    public final Group cfEditGroup;
    public final Group cfServingSizeGroup;
    public final Group cfServingUnitGroup;

    static {
        String[] topBarLayouts = {StringDecoder.decode("", "")};
        // Registers the include that sits inside the view in slot 0, so mapBindings binds the
        // left_x_top_bar layout and stores its binding in slot 21.
        sIncludes.setIncludes(0, topBarLayouts, new int[]{21}, new int[]{R.layout.left_x_top_bar});
        String[] iconLayouts = {StringDecoder.decode("", "")};
        // Second include, inside the view in slot 1: the food_sport_icon_layout binding is stored
        // in slot 22.
        sIncludes.setIncludes(1, iconLayouts, new int[]{22}, new int[]{R.layout.food_sport_icon_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cmf_scroll_layout, 23);
        sViewsWithIds.put(R.id.cf_food_br, 24);
        sViewsWithIds.put(R.id.fd_favorite_icon, 25);
        sViewsWithIds.put(R.id.cf_guide_begin, 26);
        sViewsWithIds.put(R.id.cf_guide_end, 27);
        sViewsWithIds.put(R.id.cf_intro_tv, 28);
        sViewsWithIds.put(R.id.cf_intro_layout, 29);
        sViewsWithIds.put(R.id.cf_name_tv, 30);
        sViewsWithIds.put(R.id.name_star, 31);
        sViewsWithIds.put(R.id.cf_name_div, 32);
        sViewsWithIds.put(R.id.cf_brand_tv, 33);
        sViewsWithIds.put(R.id.cf_serving_layout, 34);
        sViewsWithIds.put(R.id.cf_serving_tv, 35);
        sViewsWithIds.put(R.id.serving_star, 36);
        sViewsWithIds.put(R.id.cf_serving_div, 37);
        sViewsWithIds.put(R.id.cf_serving_unit_tv, 38);
        sViewsWithIds.put(R.id.serving_unit_star, 39);
        sViewsWithIds.put(R.id.serving_size_click_bg, 40);
        sViewsWithIds.put(R.id.serving_unit_click_bg, 41);
        sViewsWithIds.put(R.id.cf_nutrition_layout, 42);
        sViewsWithIds.put(R.id.nutrition_attr_tv, 43);
        sViewsWithIds.put(R.id.kcal_star, 44);
        sViewsWithIds.put(R.id.cf_cfp_layout, 45);
        sViewsWithIds.put(R.id.cf_carbs_tv, 46);
        sViewsWithIds.put(R.id.cf_carbs_div, 47);
        sViewsWithIds.put(R.id.cf_fat_tv, 48);
        sViewsWithIds.put(R.id.cf_fat_div, 49);
        sViewsWithIds.put(R.id.cf_protein_tv, 50);
        sViewsWithIds.put(R.id.cf_notes_tv, 51);
        sViewsWithIds.put(R.id.cmf_bot_shadow, 52);
        sViewsWithIds.put(R.id.cmf_bot_serving_card_bg, 53);
        sViewsWithIds.put(R.id.cmf_bot_add_layout, 54);
        sViewsWithIds.put(R.id.fd_add_btn_layout, 55);
        sViewsWithIds.put(R.id.fd_serv_sel_btn, 56);
        sViewsWithIds.put(R.id.fd_portion_sel_arrow, 57);
        sViewsWithIds.put(R.id.cmf_input_card_bot_space, 58);
        sViewsWithIds.put(R.id.ll_ad_layout, 59);
        sViewsWithIds.put(R.id.portion_list_card_bot, 60);
        sViewsWithIds.put(R.id.portion_list_card, 61);
    }

    /**
     * Public entry point: mapBindings walks the root view tree once and returns all 62 slots,
     * which the private constructor then casts and distributes.
     */
    public FoodDetailBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 62, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the inflated layout; a slot holding a different view type fails here
     * with ClassCastException.
     */
    private FoodDetailBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root,
                (EditText) bindings[3],
                (View) bindings[47],
                (EditText) bindings[10],
                (TextView) bindings[16],
                (View) bindings[49],
                (EditText) bindings[11],
                (FoodSportIconLayoutBinding) bindings[22],
                (EditText) bindings[9],
                (View) bindings[32],
                (EditText) bindings[13],
                (TextView) bindings[8],
                (EditText) bindings[12],
                (View) bindings[37],
                (ConstraintLayout) bindings[34],
                (LeftXTopBarBinding) bindings[21],
                (View) bindings[53],
                (View) bindings[52],
                (EditText) bindings[17],
                (Space) bindings[15],
                (NestedScrollView) bindings[23],
                (EditText) bindings[2],
                (LinearLayout) bindings[55],
                (ImageView) bindings[25],
                (AppCompatImageView) bindings[57],
                (LinearLayout) bindings[56],
                (TextView) bindings[18],
                (Group) bindings[20],
                (LinearLayout) bindings[59],
                (BindableRecyclerView) bindings[19],
                (CardView) bindings[61],
                (EditText) bindings[5],
                (View) bindings[40],
                (View) bindings[41],
                (EditText) bindings[6]);
        // Clears the layout tags that mapBindings used to locate each bound view; only the root
        // keeps a tag, set below.
        cfBrandEt.setTag(null);
        cfKcalDiv.setTag(null);
        cfDiv.setTag(null);
        cfFatEt.setTag(null);
        // Marks the included binding as contained, so its rebinds are driven by this binding and
        // it is executed from executeBindings.
        setContainedBinding(cfHeader);
        cfCarbsDiv.setTag(null);
        cfPyDiv.setTag(null);
        cfNutritionTv.setTag(null);
        cfProteinEt.setTag(null);
        setContainedBinding(cmfBot);
        cmfInputTop.setTag(null);
        cmfInputTopBg.setTag(null);
        cmfInputBottom.setTag(null);
        fdServText.setTag(null);
        guideGroup.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        cfEditGroup = (Group) bindings[14];
        cfEditGroup.setTag(null);
        cfServingSizeGroup = (Group) bindings[4];
        cfServingSizeGroup.setTag(null);
        cfServingUnitGroup = (Group) bindings[7];
        cfServingUnitGroup.setTag(null);
        cfRecyclerList.setTag(null);
        cfServingSizeEt.setTag(null);
        cfServingUnitEt.setTag(null);
        // Tagging the root with R.id.dataBinding lets this binding be found again from its view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full pass: invalidateAll sets bit 32, which every field and adapter
        // mask includes.
        invalidateAll();
    }

    /**
     * Variable ids here follow the layout-variable numbering, which is separate from the local
     * field ids in onFieldChange even where the numbers match (29, 21). Setting the model raises
     * only bit 30; every field mask in the model stage contains bit 30, so the next pass re-reads
     * each LiveData and moves the registrations to the new model. Unknown ids return false so the
     * caller knows the variable is not part of this layout.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (29 == variableId) {
            viewModel = (FoodEntryViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            notifyPropertyChanged(29);
            requestRebind();
        } else {
            if (21 != variableId) {
                return false;
            }
            // Delegates, so setting the adapter through setVariable raises bit 31 just as a direct
            // setPortionAdapter call does.
            setPortionAdapter((PortionListAdapter) variable);
        }
        return true;
    }

    /**
     * The flags are copied and cleared under the lock, so a change arriving during the pass sets a
     * fresh bit and causes another pass instead of being lost. Work then goes in two stages: first
     * each dirty LiveData is read and registered and branch outcomes are recorded as bits 33–50 in
     * the local copy, then each view is written only when its mask matches.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FoodEntryViewModel viewModel = this.viewModel;
        PortionListAdapter portionAdapter = this.portionAdapter;
        // Locals start at null, 0 or false; each view write below is guarded by the same mask as
        // the value it uses, so these starting values are only written where that mask says the
        // source changed.
        Object servingUnitText = null;
        float listHeight = 0.0F;
        boolean servingSizeEmpty;
        Float listHeightValue;
        boolean useServingUnit;
        String nameText;
        int editGroupVisibility;
        SpannableString servingUnitHint;
        SpannableString portionTitle;
        SpannableString nameHint;
        int portionListVisibility;
        String descriptionText;
        SpannableString nutrientHint;
        String fatText;
        String iconUrl;
        ArrayList<LogSetting> portionItems;
        SpannableString brandHint;
        boolean servingUnitEmpty;
        String title;
        SpannableString servingSizeHint;
        String brandText;
        int descriptionVisibility;
        String kcalText;
        int hasListHeight;
        String proteinText;
        float nutritionPadding;
        String notesText;
        SpannableString notesHint;
        MutableLiveData<String> servingSizeValueData;
        String servingSizeValue;
        String carbsText;
        MutableLiveData<String> servingUnitValueData;
        String servingUnitValue;
        int servingVisibility;
        // Enters the model stage when any model-backed field bit, bit 30 or bit 32 is set; bits
        // 14, 17 and 31 are left out because they belong to the two included bindings and the
        // adapter.
        if ((0x17ffdbfffL & dirtyFlags) != 0L) {
            // Each block below follows one pattern: it runs when the field's own bit, bit 30 (new
            // model) or bit 32 (full refresh) is set; 0x140000001, for example, is bits 32, 30 and
            // 0. With no model the LiveData is null and the view receives null.
            if ((dirtyFlags & 0x140000001L) != 0L) {
                MutableLiveData<SpannableString> data;
                if (viewModel != null) {
                    data = viewModel.brandHint;
                } else {
                    data = null;
                }
                // Registers local field 0 on every run, so after a model swap changes come from
                // the new model's LiveData and arrive in onFieldChange case 0.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    brandHint = data.getValue();
                } else {
                    brandHint = null;
                }
            } else {
                brandHint = null;
            }
            if ((dirtyFlags & 0x140000002L) != 0L) {
                MutableLiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.nameText;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    nameText = data.getValue();
                } else {
                    nameText = null;
                }
            } else {
                nameText = null;
            }
            long descriptionDirty = dirtyFlags & 0x140000004L;
            if (descriptionDirty != 0L) {
                MutableLiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.descriptionVisible;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                // safeUnbox turns a missing model, LiveData or value into false, so the
                // description is hidden in each of those cases.
                boolean visible = safeUnbox(data != null ? data.getValue() : null);
                if (descriptionDirty != 0L) {
                    dirtyFlags |= visible ? 1125899906842624L : 562949953421312L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE; GONE also removes the view from layout
                // space.
                if (!visible) {
                    descriptionVisibility = 8;
                } else {
                    descriptionVisibility = 0;
                }
            } else {
                descriptionVisibility = 0;
            }
            long collapsedDirty = dirtyFlags & 0x140000008L;
            if (collapsedDirty != 0L) {
                MutableLiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.collapsed;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                // A missing collapsed value counts as false, which gives the expanded form: dp_30
                // padding and a visible edit group.
                boolean collapsed = safeUnbox(data != null ? data.getValue() : null);
                if (collapsedDirty != 0L) {
                    long paddingFlag;
                    long visibilityFlag;
                    if (collapsed) {
                        paddingFlag = dirtyFlags | 0x10000000000L;
                        visibilityFlag = 17592186044416L;
                    } else {
                        paddingFlag = dirtyFlags | 0x8000000000L;
                        visibilityFlag = 8796093022208L;
                    }
                    dirtyFlags = paddingFlag | visibilityFlag;
                }
                // The padding is read from resources on each run because it follows the current
                // collapsed value: dp_10 when collapsed, dp_30 otherwise.
                nutritionPadding = cfNutritionTv.getResources()
                        .getDimension(collapsed ? R.dimen.dp_10 : R.dimen.dp_30);
                if (collapsed) {
                    editGroupVisibility = 8;
                } else {
                    editGroupVisibility = 0;
                }
            } else {
                nutritionPadding = 0.0F;
                editGroupVisibility = 0;
            }
            if ((dirtyFlags & 0x140000010L) != 0L) {
                MutableLiveData<SpannableString> data;
                if (viewModel != null) {
                    data = viewModel.nameHint;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    nameHint = data.getValue();
                } else {
                    nameHint = null;
                }
            } else {
                nameHint = null;
            }
            if ((dirtyFlags & 0x140000020L) != 0L) {
                MutableLiveData<SpannableString> data;
                if (viewModel != null) {
                    data = viewModel.portionTitle;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    portionTitle = data.getValue();
                } else {
                    portionTitle = null;
                }
            } else {
                portionTitle = null;
            }
            long portionListDirty = dirtyFlags & 0x140000080L;
            if (portionListDirty != 0L) {
                MutableLiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.portionListVisible;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                // A missing value counts as false and hides guideGroup.
                boolean visible = safeUnbox(data != null ? data.getValue() : null);
                if (portionListDirty != 0L) {
                    dirtyFlags |= visible ? 281474976710656L : 140737488355328L;
                }
                if (!visible) {
                    portionListVisibility = 8;
                } else {
                    portionListVisibility = 0;
                }
            } else {
                portionListVisibility = 0;
            }
            if ((dirtyFlags & 0x140000100L) != 0L) {
                MutableLiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.descriptionText;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    descriptionText = data.getValue();
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
            }
            if ((dirtyFlags & 0x140000200L) != 0L) {
                MutableLiveData<SpannableString> data;
                if (viewModel != null) {
                    data = viewModel.servingUnitHint;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    servingUnitHint = data.getValue();
                } else {
                    servingUnitHint = null;
                }
            } else {
                servingUnitHint = null;
            }
            if ((dirtyFlags & 0x140000400L) != 0L) {
                MutableLiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.carbsText;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                if (data != null) {
                    carbsText = data.getValue();
                } else {
                    carbsText = null;
                }
            } else {
                carbsText = null;
            }
            if ((dirtyFlags & 0x140000800L) != 0L) {
                MutableLiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.kcalText;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                if (data != null) {
                    kcalText = data.getValue();
                } else {
                    kcalText = null;
                }
            } else {
                kcalText = null;
            }
            // This mask also contains bit 25 (servingSizeUnit), because the serving size text
            // joins value and unit; a change to either one recomputes the emptiness test and the
            // joined text.
            long servingSizeValueDirty = dirtyFlags & 0x142001000L;
            if (servingSizeValueDirty != 0L) {
                if (viewModel != null) {
                    servingSizeValueData = viewModel.servingSizeValue;
                } else {
                    servingSizeValueData = null;
                }
                updateLiveDataRegistration(12, servingSizeValueData);
                if (servingSizeValueData != null) {
                    servingSizeValue = servingSizeValueData.getValue();
                } else {
                    servingSizeValue = null;
                }
                // TextUtils.isEmpty is true for null as well as for a zero-length string, so a
                // missing model counts as an empty value.
                servingSizeEmpty = TextUtils.isEmpty(servingSizeValue);
                if (servingSizeValueDirty != 0L) {
                    // The outcome is kept as bit 36 (empty) or bit 35 (not empty); the second
                    // stage tests these bits to decide whether to build the "value unit" text and
                    // whether to re-read the value.
                    if (servingSizeEmpty) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                servingSizeValueData = null;
                servingSizeValue = null;
                servingSizeEmpty = false;
            }
            if ((dirtyFlags & 0x140002000L) != 0L) {
                MutableLiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.notesText;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                if (data != null) {
                    notesText = data.getValue();
                } else {
                    notesText = null;
                }
            } else {
                notesText = null;
            }
            long listHeightDirty = dirtyFlags & 0x140008000L;
            if (listHeightDirty != 0L) {
                MutableLiveData<Float> data;
                if (viewModel != null) {
                    data = viewModel.listHeight;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(15, data);
                if (data != null) {
                    listHeightValue = data.getValue();
                } else {
                    listHeightValue = null;
                }
                // Only a strictly positive height counts; null unboxes to 0, so null, zero and
                // negative values all fall back to dp_200 later.
                if (safeUnbox(listHeightValue) > 0.0F) {
                    hasListHeight = 1;
                } else {
                    hasListHeight = 0;
                }
                if (listHeightDirty != 0L) {
                    dirtyFlags |= hasListHeight != 0 ? 70368744177664L : 35184372088832L;
                }
            } else {
                listHeightValue = null;
                hasListHeight = 0;
            }
            if ((dirtyFlags & 0x140010000L) != 0L) {
                MutableLiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.fatText;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(16, data);
                if (data != null) {
                    fatText = data.getValue();
                } else {
                    fatText = null;
                }
            } else {
                fatText = null;
            }
            if ((dirtyFlags & 0x140040000L) != 0L) {
                MutableLiveData<SpannableString> data;
                if (viewModel != null) {
                    data = viewModel.nutrientHint;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(18, data);
                if (data != null) {
                    nutrientHint = data.getValue();
                } else {
                    nutrientHint = null;
                }
            } else {
                nutrientHint = null;
            }
            // Besides bit 19 the mask holds bit 12 (servingSizeValue) and bit 27
            // (servingUnitValue), because cmfInputTop shows one of those two values chosen by this
            // flag, and a change to either must redo the choice.
            long useServingUnitDirty = dirtyFlags & 0x148081000L;
            if (useServingUnitDirty != 0L) {
                MutableLiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.useServingUnit;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(19, data);
                useServingUnit = safeUnbox(data != null ? data.getValue() : null);
                if (useServingUnitDirty != 0L) {
                    // Bit 34 marks true and bit 33 false; the second stage uses them to re-read
                    // whichever value its own block may have skipped.
                    dirtyFlags |= useServingUnit ? 17179869184L : 8589934592L;
                }
            } else {
                useServingUnit = false;
            }
            long servingVisibleDirty = dirtyFlags & 0x140100000L;
            if (servingVisibleDirty != 0L) {
                MutableLiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.servingVisible;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(20, data);
                // A missing value counts as false, so both serving groups are hidden.
                boolean visible = safeUnbox(data != null ? data.getValue() : null);
                if (servingVisibleDirty != 0L) {
                    dirtyFlags |= visible ? 4398046511104L : 2199023255552L;
                }
                if (!visible) {
                    servingVisibility = 8;
                } else {
                    servingVisibility = 0;
                }
            } else {
                servingVisibility = 0;
            }
            if ((0x140200000L & dirtyFlags) != 0L) {
                MutableLiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.title;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(21, data);
                if (data != null) {
                    title = data.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x140400000L) != 0L) {
                MutableLiveData<SpannableString> data;
                if (viewModel != null) {
                    data = viewModel.notesHint;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(22, data);
                if (data != null) {
                    notesHint = data.getValue();
                } else {
                    notesHint = null;
                }
            } else {
                notesHint = null;
            }
            if ((dirtyFlags & 0x140800000L) != 0L) {
                MutableLiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.proteinText;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(23, data);
                if (data != null) {
                    proteinText = data.getValue();
                } else {
                    proteinText = null;
                }
            } else {
                proteinText = null;
            }
            if ((dirtyFlags & 0x141000000L) != 0L) {
                MutableLiveData<SpannableString> data;
                if (viewModel != null) {
                    data = viewModel.servingSizeHint;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(24, data);
                if (data != null) {
                    servingSizeHint = data.getValue();
                } else {
                    servingSizeHint = null;
                }
            } else {
                servingSizeHint = null;
            }
            if ((dirtyFlags & 0x144000000L) != 0L) {
                MutableLiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.iconUrl;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(26, data);
                if (data != null) {
                    iconUrl = data.getValue();
                } else {
                    iconUrl = null;
                }
            } else {
                iconUrl = null;
            }
            // Bit 6 (servingUnitName) is in this mask because the unit text joins the value with
            // the name.
            long servingUnitValueDirty = dirtyFlags & 0x148000040L;
            if (servingUnitValueDirty != 0L) {
                if (viewModel != null) {
                    servingUnitValueData = viewModel.servingUnitValue;
                } else {
                    servingUnitValueData = null;
                }
                updateLiveDataRegistration(27, servingUnitValueData);
                if (servingUnitValueData != null) {
                    servingUnitValue = servingUnitValueData.getValue();
                } else {
                    servingUnitValue = null;
                }
                servingUnitEmpty = TextUtils.isEmpty(servingUnitValue);
                if (servingUnitValueDirty != 0L) {
                    // Bit 38 marks an empty value and bit 37 a non-empty one; an empty value later
                    // shows the name alone.
                    dirtyFlags |= servingUnitEmpty ? 274877906944L : 137438953472L;
                }
            } else {
                servingUnitValueData = null;
                servingUnitValue = null;
                servingUnitEmpty = false;
            }
            if ((dirtyFlags & 0x150000000L) != 0L) {
                MutableLiveData<ArrayList<LogSetting>> data;
                if (viewModel != null) {
                    data = viewModel.portionItems;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(28, data);
                if (data != null) {
                    portionItems = data.getValue();
                } else {
                    portionItems = null;
                }
            } else {
                portionItems = null;
            }
            if ((dirtyFlags & 0x160000000L) != 0L) {
                MutableLiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.brandText;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(29, data);
                if (data != null) {
                    brandText = data.getValue();
                } else {
                    brandText = null;
                }
            } else {
                brandText = null;
            }
        } else {
            // Nothing model-backed is dirty, so each model value keeps its default and none of the
            // guarded writes below runs for it.
            brandText = null;
            notesText = null;
            brandHint = null;
            carbsText = null;
            nutrientHint = null;
            kcalText = null;
            iconUrl = null;
            fatText = null;
            descriptionText = null;
            notesHint = null;
            servingUnitValue = null;
            servingSizeHint = null;
            portionItems = null;
            title = null;
            servingSizeValueData = null;
            proteinText = null;
            servingSizeValue = null;
            listHeightValue = null;
            servingUnitValueData = null;
            nameText = null;
            servingUnitHint = null;
            portionTitle = null;
            nameHint = null;
            nutritionPadding = 0.0F;
            descriptionVisibility = 0;
            hasListHeight = 0;
            servingUnitEmpty = false;
            servingSizeEmpty = false;
            useServingUnit = false;
            editGroupVisibility = 0;
            portionListVisibility = 0;
            servingVisibility = 0;
        }
        // Only bit 31 or a full refresh rebinds the adapter; a model swap alone keeps the current
        // adapter.
        long adapterDirty = dirtyFlags & 0x180000000L;
        SpannableString servingUnitName;
        // servingUnitName is read outside the model stage and only when bit 37 or 38 was set, that
        // is, when the serving unit text is being rebuilt; its registration as local field 6
        // happens only then.
        if ((dirtyFlags & 0x6000000000L) != 0L) {
            MutableLiveData<SpannableString> data;
            if (viewModel != null) {
                data = viewModel.servingUnitName;
            } else {
                data = null;
            }
            updateLiveDataRegistration(6, data);
            if (data != null) {
                servingUnitName = data.getValue();
            } else {
                servingUnitName = null;
            }
        } else {
            servingUnitName = null;
        }
        String servingSizePrefix;
        // Re-reads servingSizeValue when bit 34 (useServingUnit true) or bit 35 is set. The bit 34
        // case matters when only servingUnitValue changed: the useServingUnit block ran, but the
        // servingSizeValue block did not, so the value cmfInputTop needs would still be null.
        if ((dirtyFlags & 0xc00000000L) != 0L) {
            if (viewModel != null) {
                servingSizeValueData = viewModel.servingSizeValue;
            }
            updateLiveDataRegistration(12, servingSizeValueData);
            if (servingSizeValueData != null) {
                servingSizeValue = servingSizeValueData.getValue();
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                // Example: a value of "2" gives the prefix "2 "; the prefix is built only for a
                // non-empty value (bit 35).
                servingSizePrefix = servingSizeValue + " ";
            } else {
                servingSizePrefix = null;
            }
        } else {
            servingSizePrefix = null;
        }
        // Non-zero when listHeight, the model or a full refresh is dirty; both the height
        // computation and the write to cmfInputTopBg depend on it.
        long listHeightFlags = dirtyFlags & 0x140008000L;
        int listHeightChanged = listHeightFlags < 0L ? -1 : listHeightFlags == 0L ? 0 : 1;
        if (listHeightChanged != 0) {
            float floatValue;
            if (hasListHeight != 0) {
                floatValue = listHeightValue;
            } else {
                // With no positive height the background gets the dp_200 dimension, which
                // getDimension returns in pixels.
                floatValue = cmfInputTopBg.getResources().getDimension(R.dimen.dp_200);
            }
            listHeight = safeUnbox(floatValue);
        }
        Object servingSizeText;
        String servingSizeJoined;
        // servingSizeUnit is read whenever the serving size block ran (bit 35 or 36) and is
        // registered as local field 25 at that point.
        if ((dirtyFlags & 0x1800000000L) != 0L) {
            MutableLiveData<SpannableString> data;
            if (viewModel != null) {
                data = viewModel.servingSizeUnit;
            } else {
                data = null;
            }
            updateLiveDataRegistration(25, data);
            if (data != null) {
                servingSizeText = (SpannableString) data.getValue();
            } else {
                servingSizeText = null;
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                // Example: prefix "2 " and unit "cups" give "2 cups".
                servingSizeJoined = servingSizePrefix + servingSizeText;
            } else {
                servingSizeJoined = null;
            }
        } else {
            servingSizeText = null;
            servingSizeJoined = null;
        }
        String servingUnitJoined;
        // Re-reads servingUnitValue when bit 33 (useServingUnit false) or bit 37 is set. Bit 33
        // covers the case where only servingSizeValue changed: the useServingUnit block ran and
        // picked servingUnitValue for cmfInputTop, although that value's own block did not run.
        if ((dirtyFlags & 0x2200000000L) != 0L) {
            if (viewModel != null) {
                servingUnitValueData = viewModel.servingUnitValue;
            }
            updateLiveDataRegistration(27, servingUnitValueData);
            if (servingUnitValueData != null) {
                servingUnitValue = servingUnitValueData.getValue();
            }
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                // Example: value "100" and name "g" give "100 g".
                String servingUnitPrefix = servingUnitValue + " ";
                servingUnitJoined = servingUnitPrefix + servingUnitName;
            } else {
                servingUnitJoined = null;
            }
        } else {
            servingUnitJoined = null;
        }
        long amountDirty = dirtyFlags & 0x148081000L;
        String amountText;
        if (amountDirty != 0L) {
            // When useServingUnit is true the top input shows servingSizeValue, otherwise
            // servingUnitValue; a missing flag counts as false.
            amountText = !useServingUnit ? servingUnitValue : servingSizeValue;
        } else {
            amountText = null;
        }
        long servingSizeDirty = dirtyFlags & 0x142001000L;
        if (servingSizeDirty != 0L) {
            // For an empty size value the text stays as the unit read under bit 36, so the field
            // shows the unit alone; otherwise it shows the joined text such as "2 cups".
            if (!servingSizeEmpty) {
                servingSizeText = servingSizeJoined;
            }
        } else {
            servingSizeText = null;
        }
        long servingUnitDirty = dirtyFlags & 0x148000040L;
        if (servingUnitDirty != 0L) {
            // An empty value shows the name alone, for example "g"; otherwise the joined text such
            // as "100 g".
            servingUnitText = servingUnitEmpty ? servingUnitName : servingUnitJoined;
        }
        if ((dirtyFlags & 0x140000001L) != 0L) {
            cfBrandEt.setHint(brandHint);
        }
        if ((dirtyFlags & 0x160000000L) != 0L) {
            TextBindingAdapter.setText(cfBrandEt, brandText);
        }
        // Bit 32 alone is set only by invalidateAll, so this setup runs on the first pass and
        // again after each full refresh. It connects each inverse listener to its field, sets the
        // header icon size, background and placeholder, and sets cmfBot's right part to not
        // visible. cfServingSizeEt and cfServingUnitEt get bindTextWatcher but no listener that
        // writes back to the model.
        if ((0x100000000L & dirtyFlags) != 0L) {
            BindingAdaptersKt.bindTextWatcher(cfBrandEt);
            TextBindingAdapter.setTextWatcher(cfBrandEt, brandTextListener);
            BindingAdaptersKt.bindTextWatcher(cfKcalDiv);
            TextBindingAdapter.setTextWatcher(cfKcalDiv, kcalTextListener);
            BindingAdaptersKt.bindTextWatcher(cfFatEt);
            TextBindingAdapter.setTextWatcher(cfFatEt, fatTextListener);
            cfHeader.setIconSize(getRoot().getResources().getDimension(R.dimen.dp_90));
            cfHeader.setIconBackground(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.white_100_corner_bg));
            cfHeader.setPlaceholder(R.drawable.vector_ic_calorie_default_food);
            BindingAdaptersKt.bindTextWatcher(cfCarbsDiv);
            TextBindingAdapter.setTextWatcher(cfCarbsDiv, carbsTextListener);
            TextBindingAdapter.setTextWatcher(cfPyDiv, notesTextListener);
            BindingAdaptersKt.bindTextWatcher(cfProteinEt);
            TextBindingAdapter.setTextWatcher(cfProteinEt, proteinTextListener);
            cmfBot.setRightVisible(Boolean.FALSE);
            BindingAdaptersKt.bindTextWatcher(cmfInputBottom);
            TextBindingAdapter.setTextWatcher(cmfInputBottom, nameTextListener);
            BindingAdaptersKt.bindTextWatcher(cfServingSizeEt);
            BindingAdaptersKt.bindTextWatcher(cfServingUnitEt);
        }
        // One nutrientHint serves all four nutrient fields, so they always change hint together.
        if ((dirtyFlags & 0x140040000L) != 0L) {
            cfKcalDiv.setHint(nutrientHint);
            cfFatEt.setHint(nutrientHint);
            cfCarbsDiv.setHint(nutrientHint);
            cfProteinEt.setHint(nutrientHint);
        }
        if ((dirtyFlags & 0x140000800L) != 0L) {
            TextBindingAdapter.setText(cfKcalDiv, kcalText);
        }
        if ((dirtyFlags & 0x140000100L) != 0L) {
            TextBindingAdapter.setText(cfDiv, descriptionText);
        }
        // Visibility is written separately from the text, so hiding the description keeps its text
        // in place.
        if ((dirtyFlags & 0x140000004L) != 0L) {
            cfDiv.setVisibility(descriptionVisibility);
        }
        if ((0x140010000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(cfFatEt, fatText);
        }
        if ((0x144000000L & dirtyFlags) != 0L) {
            cfHeader.setIconUrl(iconUrl);
        }
        if ((dirtyFlags & 0x140000400L) != 0L) {
            TextBindingAdapter.setText(cfCarbsDiv, carbsText);
        }
        if ((0x140400000L & dirtyFlags) != 0L) {
            cfPyDiv.setHint(notesHint);
        }
        if ((0x140002000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(cfPyDiv, notesText);
        }
        // collapsed drives two views at once: the padding of cfNutritionTv through
        // DimensionBindingAdapter and the visibility of cfEditGroup.
        if ((dirtyFlags & 0x140000008L) != 0L) {
            DimensionBindingAdapter.setDimension(cfNutritionTv, nutritionPadding);
            cfEditGroup.setVisibility(editGroupVisibility);
        }
        if ((0x140800000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(cfProteinEt, proteinText);
        }
        if ((0x140200000L & dirtyFlags) != 0L) {
            cmfBot.setTitle(title);
        }
        // amountDirty uses the useServingUnit mask, so a change to either serving value or to the
        // flag rewrites cmfInputTop.
        if (amountDirty != 0L) {
            TextBindingAdapter.setText(cmfInputTop, amountText);
        }
        if (listHeightChanged != 0) {
            BindingAdaptersKt.setViewHeight(cmfInputTopBg, listHeight);
        }
        if ((dirtyFlags & 0x140000010L) != 0L) {
            cmfInputBottom.setHint(nameHint);
        }
        if ((dirtyFlags & 0x140000002L) != 0L) {
            TextBindingAdapter.setText(cmfInputBottom, nameText);
        }
        if ((dirtyFlags & 0x140000020L) != 0L) {
            TextBindingAdapter.setText(fdServText, portionTitle);
        }
        if ((dirtyFlags & 0x140000080L) != 0L) {
            // guideGroup follows portionListVisible.
            guideGroup.setVisibility(portionListVisibility);
        }
        if ((0x140100000L & dirtyFlags) != 0L) {
            // Both serving groups take the same servingVisible value.
            cfServingSizeGroup.setVisibility(servingVisibility);
            cfServingUnitGroup.setVisibility(servingVisibility);
        }
        if (adapterDirty != 0L) {
            BindingAdaptersKt.setRecyclerAdapter(cfRecyclerList, portionAdapter);
        }
        if ((0x150000000L & dirtyFlags) != 0L) {
            // Pushes the current portion items to the list, or null when there is no model.
            cfRecyclerList.setViewData(portionItems);
        }
        if ((0x141000000L & dirtyFlags) != 0L) {
            cfServingSizeEt.setHint(servingSizeHint);
        }
        if (servingSizeDirty != 0L) {
            TextBindingAdapter.setText(cfServingSizeEt, (CharSequence) servingSizeText);
        }
        if ((dirtyFlags & 0x140000200L) != 0L) {
            cfServingUnitEt.setHint(servingUnitHint);
        }
        if (servingUnitDirty != 0L) {
            TextBindingAdapter.setText(cfServingUnitEt, (CharSequence) servingUnitText);
        }
        // Included bindings run last, after this pass may have called setTitle, setIconUrl and the
        // one-time header setup on them, so those values are applied in this same pass.
        executeBindingsOn(cmfBot);
        executeBindingsOn(cfHeader);
    }

    /**
     * Called when a registered LiveData reports a change; localFieldId is the number given to
     * updateLiveDataRegistration, so this switch must match the numbering in executeBindings. Only
     * fieldId 0, a change of the whole value, marks anything dirty; the return value tells the
     * caller whether a rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            // Field 0 (brandHint) is handled inline instead of through a helper; it sets bit 0.
            case 0:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                            changed = true;
                        }
                    }
                    return changed;
                }
            case 1:
                return onChangeNameText(fieldId);
            case 2:
                return onChangeDescriptionVisible(fieldId);
            case 3:
                return onChangeCollapsed(fieldId);
            case 4:
                return onChangeNameHint(fieldId);
            case 5:
                return onChangePortionTitle(fieldId);
            case 6:
                return onChangeServingUnitName(fieldId);
            case 7:
                return onChangePortionListVisible(fieldId);
            case 8:
                return onChangeDescriptionText(fieldId);
            case 9:
                return onChangeServingUnitHint(fieldId);
            case 10:
                return onChangeCarbsText(fieldId);
            case 11:
                return onChangeKcalText(fieldId);
            case 12:
                return onChangeServingSizeValue(fieldId);
            case 13:
                return onChangeNotesText(fieldId);
            // Fields 14 and 17 stand for the two included bindings; their bits are not tested by
            // any mask in executeBindings, so they only mark this binding as pending.
            case 14:
                return onChangeCfHeader(fieldId);
            case 15:
                return onChangeListHeight(fieldId);
            case 16:
                return onChangeFatText(fieldId);
            case 17:
                return onChangeCmfBot(fieldId);
            case 18:
                return onChangeNutrientHint(fieldId);
            case 19:
                return onChangeUseServingUnit(fieldId);
            case 20:
                return onChangeServingVisible(fieldId);
            case 21:
                return onChangeTitle(fieldId);
            case 22:
                return onChangeNotesHint(fieldId);
            case 23:
                return onChangeProteinText(fieldId);
            case 24:
                return onChangeServingSizeHint(fieldId);
            case 25:
                return onChangeServingSizeUnit(fieldId);
            case 26:
                return onChangeIconUrl(fieldId);
            case 27:
                return onChangeServingUnitValue(fieldId);
            case 28:
                return onChangePortionItems(fieldId);
            case 29:
                return onChangeBrandText(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeCfHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCmfBot(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeNotesHint(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePortionTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 29 drives the brandText block and the write to cfBrandEt; text typed by the user returns
     * here through brandTextListener.
     */
    public final boolean onChangeBrandText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeKcalText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeServingUnitHint(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeServingSizeHint(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeNameHint(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeNutrientHint(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCarbsText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFatText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1: text typed into cmfInputBottom returns here through nameTextListener and is written
     * back into the same field on the next pass.
     */
    public final boolean onChangeNameText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIconUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 3 recomputes both the nutrition padding and the edit group visibility.
     */
    public final boolean onChangeCollapsed(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeServingVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeNotesText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 15 recomputes the height of cmfInputTopBg, falling back to dp_200 when the value is not
     * positive.
     */
    public final boolean onChangeListHeight(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeProteinText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 28 re-reads portionItems and passes them to cfRecyclerList.
     */
    public final boolean onChangePortionItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 12 sits in two model-stage masks, the serving size block and the useServingUnit block,
     * so one change can rewrite both cfServingSizeEt and cmfInputTop.
     */
    public final boolean onChangeServingSizeValue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 25 appears only in the serving size mask; a unit change rebuilds the serving size text
     * but leaves cmfInputTop alone.
     */
    public final boolean onChangeServingSizeUnit(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 19 only affects which serving value cmfInputTop shows.
     */
    public final boolean onChangeUseServingUnit(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reports pending work when this binding's own mask or either included binding has any; the
     * lock covers only the read of mDirtyFlags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (cmfBot.hasPendingBindings()) {
            return true;
        }
        if (cfHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 27 is in both the serving unit mask and the useServingUnit mask, so it can rewrite
     * cfServingUnitEt and cmfInputTop.
     */
    public final boolean onChangeServingUnitValue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the whole mask with bit 32 instead of OR-ing it in; bit 32 is in every field and
     * adapter mask, and the derived bits follow from it, so all values and the one-time setup are
     * redone. The included bindings are invalidated as well so their next pass is complete too.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4294967296L;
        }
        cmfBot.invalidateAll();
        cfHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Bit 6 reaches the views only through the serving unit mask, which rebuilds the unit text
     * from the value and this name.
     */
    public final boolean onChangeServingUnitName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePortionListVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDescriptionVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDescriptionText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Raises bit 31, which only the adapter mask tests, so replacing the adapter rebinds
     * cfRecyclerList without re-reading any LiveData; notifyPropertyChanged(21) tells property
     * listeners that variable 21 changed.
     */
    public final void setPortionAdapter(PortionListAdapter portionAdapter) {
        this.portionAdapter = portionAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    /**
     * Forwards the owner to both included bindings, so their LiveData observers follow the same
     * lifecycle as the ones registered here.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        cmfBot.setLifecycleOwner(owner);
        cfHeader.setLifecycleOwner(owner);
    }
}
