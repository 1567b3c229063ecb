/*
 * Turns a layout resource id and its inflated root view into the matching generated data-binding
 * object. A static SparseIntArray assigns each of 163 registered layouts a dense index from 1 to
 * 163, and getDataBinder maps that index to a block of 50 with (index - 1) / 50. Blocks 0 and 3
 * are resolved inline, while blocks 1 and 2 are handed to createBindingPart1 and
 * createBindingPart2. Every case first compares the root view's tag with an expected value and
 * either builds a new binding or throws. Unregistered layouts yield null, and collectDependencies
 * chains in the base adapters mapper from the data binding library.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.e1_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityDailyWeightBinding;
import app.binding.BirthdayPickerBinding;
import app.binding.CardImageBinding;
import app.binding.BurnActivityBinding;
import app.binding.FoodSportItemBinding2;
import app.binding.CalorieBudgetBinding;
import app.binding.CalorieCalculateBinding;
import app.binding.CalorieCalculateBinding2;
import app.binding.CalorieCalculateBinding3;
import app.binding.CalorieCalculateBinding4;
import app.binding.CalorieCalculateBinding5;
import app.binding.CalorieCalculateBinding6;
import app.binding.ActionBarBinding3;
import app.binding.ActionBarBinding5;
import app.binding.TextDataBinding;
import app.binding.DebugPanelBinding;
import app.binding.CalorieSummaryBinding2;
import app.binding.CalorieWeightBinding;
import app.binding.CalorieWhyBinding;
import binding.CaloriesDetailBinding;
import app.binding.RootLayoutBinding;
import app.binding.FoodImageBinding;
import app.binding.WeightSummaryBinding;
import app.binding.NotificationDialogBinding;
import app.binding.DietTypeBinding;
import app.binding.IconFrameBinding;
import app.binding.CaloriePersonalPlanBinding;
import app.binding.ReorderFastingBinding;
import app.binding.TimePickerBinding2;
import app.binding.UnitSelectBinding;
import app.binding.FoodSearchBinding2;
import app.binding.ToolbarBinding2;
import app.binding.SwipeFoodItemBinding;
import app.binding.LevelButtonBinding;
import app.binding.SportItemBinding;
import app.binding.ActionBarBinding2;
import app.binding.RecyclerBinding3;
import app.binding.MealListItemBinding;
import app.binding.ProgressIconBinding;
import binding.FragmentCalorieAdvantageBinding;
import app.binding.FoodDetailBinding;
import app.binding.FoodSearchBinding4;
import app.binding.FoodSearchBinding5;
import app.binding.DateBarBinding;
import app.binding.SettingsBinding3;
import app.binding.FragmentPremiumBannerItemBinding;
import app.binding.ScanCameraBinding;
import app.binding.GoalPickerBinding;
import app.binding.PopFoodNhfBinding;
import app.binding.FoodSportItemBinding;
import app.binding.GenderSelectBinding;
import app.binding.EmptyStateBinding;
import app.binding.GoogleFitBinding;
import app.binding.BmrSummaryBinding;
import app.binding.CommentItemBinding;
import app.binding.SelectableItemBinding;
import app.binding.SingleTextBinding2;
import binding.GuideLargeItemBinding;
import app.binding.FastingPlanBinding;
import app.binding.CalorieCardBinding;
import app.binding.ActionBarListBinding;
import app.binding.HealthReportBinding;
import binding.HeightSetBinding;
import app.binding.SubscriptionSwitchBinding;
import app.binding.ToolbarListBinding;
import app.binding.RecyclerListBinding3;
import app.binding.MetabolicInfoBinding;
import app.binding.CalorieSummaryBinding3;
import app.binding.WaterStepCardBinding;
import app.binding.WeightPlanBinding;
import app.binding.RetryButtonBinding;
import app.binding.ShareImageBinding;
import app.binding.CalorieCounterCardBinding;
import app.binding.FastingProgressBinding;
import app.binding.ItemDailyStepBinding;
import app.binding.ItemGroupBinding;
import app.binding.DashboardWeightBinding;
import app.binding.FoodItemBinding;
import app.binding.LottieItemBinding;
import app.binding.NutritionListBinding;
import app.binding.NutritionItemBinding;
import app.binding.NutritionItemBinding2;
import app.binding.NutritionItemBinding3;
import binding.ItemFoodDetailTitleBinding;
import app.binding.ItemFoodDetailTopBinding;
import app.binding.BmiBinding;
import app.binding.DocumentCardBinding;
import app.binding.BmiBinding2;
import app.binding.CalorieIntakeCardBinding;
import app.binding.NutritionChartBinding;
import app.binding.FastingHistoryItemBinding;
import app.binding.FastingHistoryBinding;
import app.binding.HealthReportBinding2;
import app.binding.SyncLoginBinding;
import app.binding.StepChartBinding;
import app.binding.PremiumBannerBinding2;
import app.binding.WaterCardBinding3;
import app.binding.WeightTrackerBinding;
import app.binding.ItemProblemsBinding;
import app.binding.GapBinding;
import app.binding.PicBinding;
import app.binding.CalorieProgressBinding2;
import binding.LayoutBottomFloatBtnBinding;
import app.binding.ProgressSectionBinding;
import app.binding.ActionBarBinding4;
import app.binding.TimePickerBinding;
import app.binding.GoalListBinding;
import app.binding.DatePickerBinding2;
import app.binding.DateInputDialogBinding;
import app.binding.GoalPickerBinding2;
import app.binding.HeightWeightDialogBinding;
import app.binding.RadioGroupDialogBinding;
import app.binding.DiscountItemBinding;
import app.binding.WeekSummaryBinding;
import app.binding.BannerDotsBinding;
import app.binding.UnitToggleBinding;
import app.binding.LeftXTopBarBinding;
import app.binding.LoginProfileBinding;
import app.binding.MainActivityBinding2;
import app.binding.MealTimeBinding;
import app.binding.ReminderTestBinding;
import app.binding.MealSwitchBinding;
import app.binding.OnboardingCustomBinding;
import app.binding.PersonalDataBinding;
import app.binding.PersonalInfoBinding;
import app.binding.FoodDiaryBinding;
import app.binding.PopFoodSearchBinding;
import app.binding.PremiumBinding;
import app.binding.MealTypePickerBinding;
import binding.ProtectedPermissionBinding;
import app.binding.RecyclerListBinding;
import binding.QucikFastsListSubtitleItemBinding;
import binding.QucikFastsListTopItemBinding;
import binding.RvEmptyBigItemBinding;
import binding.RvEmptyItemBinding;
import app.binding.SearchActivityBinding;
import app.binding.TextPairBinding;
import app.binding.TabStepBinding;
import app.binding.CheckItemBinding;
import app.binding.SettingsBinding2;
import app.binding.SignInBinding;
import app.binding.SingleTextItemBinding;
import app.binding.FoodCalorieBinding;
import app.binding.SportDetailBinding;
import app.binding.ImageTextBinding2;
import app.binding.ColorBannerBinding;
import app.binding.TextItemBinding;
import app.binding.FastingStatusBinding2;
import app.binding.FastingPlanBinding3;
import app.binding.GoalBinding;
import app.binding.LottieStatusBinding;
import binding.StoreDataTipDialogBinding;
import app.binding.LottieBarBinding;
import app.binding.TestButtonsBinding;
import app.binding.ItemImageTextBinding;
import app.binding.CalorieTitleBinding;
import app.binding.PermissionDialogBinding;
import app.binding.PermissionDialogBinding3;
import app.binding.PermissionBinding;
import app.binding.ViewCalorieCounterBinding;
import app.binding.WaterCardBinding2;
import app.binding.WaterReminderSettingsBinding;
import app.binding.WaterTrackerBinding;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

/**
 * Subclasses DataBinderMapper so the data binding library can ask it for bindings. The layoutIds
 * table is filled once in the static initializer and is only read afterwards by the getDataBinder
 * overloads. Adding a layout means adding a put here and a matching case in whichever block (index
 * - 1) / 50 selects; otherwise the lookup falls through to null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout resource ids and values are the dense indexes 1 to 163 that the switches
     * branch on. The initial capacity of 163 equals the number of puts, so filling the table never
     * grows it. Index 0 is never stored as a value, because getDataBinder reads 0 as "not
     * registered".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(163);


    static {

        // Indexes follow the order of the puts, starting at 1. Index 1 gives (1 - 1) / 50 = 0, so
        // it is resolved in block 0 inside getDataBinder. If two puts ever used the same resource
        // id, the later put would replace the earlier value and the earlier index's case would
        // become unreachable.
        layoutIds.put(R.layout.activity_activity_level_set, 1);

        layoutIds.put(R.layout.activity_birthday_set, 2);

        layoutIds.put(R.layout.activity_bmr_set, 3);

        layoutIds.put(R.layout.activity_burn_detail, 4);

        layoutIds.put(R.layout.activity_calculate_process, 5);

        layoutIds.put(R.layout.activity_calculate_question, 6);

        layoutIds.put(R.layout.activity_calorie_budget, 7);

        layoutIds.put(R.layout.activity_calorie_budget_edit, 8);

        layoutIds.put(R.layout.activity_calorie_budget_set, 9);

        layoutIds.put(R.layout.activity_caloriecounter_debug, 10);

        layoutIds.put(R.layout.activity_calorites_detail, 11);

        layoutIds.put(R.layout.activity_create_modify_food, 12);

        layoutIds.put(R.layout.activity_daily_weight, 13);

        layoutIds.put(R.layout.activity_daily_weight_setting, 14);

        layoutIds.put(R.layout.activity_debug_layout, 15);

        layoutIds.put(R.layout.activity_diet_type_set, 16);

        layoutIds.put(R.layout.activity_gender_set, 17);

        layoutIds.put(R.layout.activity_general_settings, 18);

        layoutIds.put(R.layout.activity_goal_set, 19);

        layoutIds.put(R.layout.activity_guide_goal_speed, 20);

        layoutIds.put(R.layout.activity_guide_personal_plan, 21);

        layoutIds.put(R.layout.activity_health_basic_info, 22);

        layoutIds.put(R.layout.activity_health_report, 23);

        layoutIds.put(R.layout.activity_height_set, 24);

        layoutIds.put(R.layout.activity_iap_debug, 25);

        // activity_main gets index 26, which gives (26 - 1) / 50 = 0 and is handled inline by case
        // 26.
        layoutIds.put(R.layout.activity_main, 26);

        layoutIds.put(R.layout.activity_meal_time, 27);

        layoutIds.put(R.layout.activity_notification_debug_layout, 28);

        layoutIds.put(R.layout.activity_notifications, 29);

        layoutIds.put(R.layout.activity_personal_data, 30);

        layoutIds.put(R.layout.activity_premium, 31);

        layoutIds.put(R.layout.activity_privacy, 32);

        layoutIds.put(R.layout.activity_setting, 33);

        layoutIds.put(R.layout.activity_splash, 34);

        layoutIds.put(R.layout.activity_sport_create, 35);

        layoutIds.put(R.layout.activity_sport_detail, 36);

        layoutIds.put(R.layout.activity_sport_search, 37);

        layoutIds.put(R.layout.activity_step_detail, 38);

        layoutIds.put(R.layout.activity_summary_one, 39);

        layoutIds.put(R.layout.activity_target_weight_set, 40);

        layoutIds.put(R.layout.activity_transit, 41);

        layoutIds.put(R.layout.activity_water, 42);

        layoutIds.put(R.layout.activity_water_setting, 43);

        layoutIds.put(R.layout.activity_water_widget, 44);

        layoutIds.put(R.layout.activity_weight_set, 45);

        layoutIds.put(R.layout.activity_why_of_goal, 46);

        // Index 47 is the first non-activity layout in the table. The mixed names show that the
        // numbering follows the put order and not the kind of layout.
        layoutIds.put(R.layout.btn_plus_addtxt, 47);

        layoutIds.put(R.layout.cal_detail_eat_burn_item, 48);

        layoutIds.put(R.layout.cal_detail_title_item, 49);

        // Index 50 is the last index of block 0, since (50 - 1) / 50 = 0. The next put starts
        // block 1.
        layoutIds.put(R.layout.create_food_sel_icon_item, 50);

        // Index 51 gives (51 - 1) / 50 = 1, so this layout and the 49 after it are resolved by
        // createBindingPart1 rather than inline.
        layoutIds.put(R.layout.create_sport_sel_icon_item, 51);

        layoutIds.put(R.layout.dialog_log_out, 52);

        layoutIds.put(R.layout.dialog_protected_permission_required, 53);

        layoutIds.put(R.layout.dialog_set_step_daily_goal, 54);

        layoutIds.put(R.layout.dialog_sign_with_google, 55);

        layoutIds.put(R.layout.dialog_store_data_tip, 56);

        layoutIds.put(R.layout.dialog_turn_on_notification, 57);

        layoutIds.put(R.layout.dialog_why_need_permission_able_req, 58);

        layoutIds.put(R.layout.dialog_why_need_permission_go_system, 59);

        layoutIds.put(R.layout.dialog_why_need_permission_notify, 60);

        layoutIds.put(R.layout.explore_intermittent_fasting_list_item, 61);

        layoutIds.put(R.layout.explore_list_item, 62);

        layoutIds.put(R.layout.food_detail_portion_list_item, 63);

        layoutIds.put(R.layout.food_search_list_fail_retry, 64);

        layoutIds.put(R.layout.food_search_list_footer, 65);

        layoutIds.put(R.layout.food_search_list_item, 66);

        layoutIds.put(R.layout.food_search_list_item_test, 67);

        layoutIds.put(R.layout.food_search_list_loading, 68);

        layoutIds.put(R.layout.food_search_list_no_data, 69);

        layoutIds.put(R.layout.food_search_list_page, 70);

        layoutIds.put(R.layout.food_search_meal_sel_pop, 71);

        layoutIds.put(R.layout.food_sport_icon_layout, 72);

        layoutIds.put(R.layout.fragment_calorie_advantage, 73);

        layoutIds.put(R.layout.fragment_food_detail, 74);

        layoutIds.put(R.layout.fragment_food_search, 75);

        layoutIds.put(R.layout.fragment_food_test, 76);

        layoutIds.put(R.layout.fragment_home_daily, 77);

        layoutIds.put(R.layout.fragment_mine, 78);

        layoutIds.put(R.layout.fragment_premium_banner_item, 79);

        layoutIds.put(R.layout.fragment_scan_barcode, 80);

        layoutIds.put(R.layout.fragment_step_daily_goal_custom, 81);

        layoutIds.put(R.layout.fragment_step_daily_goal_recommend, 82);

        layoutIds.put(R.layout.fs_pop_sel_item, 83);

        layoutIds.put(R.layout.item_baseinfo, 84);

        layoutIds.put(R.layout.item_calorie_budget_goal, 85);

        layoutIds.put(R.layout.item_calorie_daily_burn_activity, 86);

        layoutIds.put(R.layout.item_calorie_personal_plan_daily_calories, 87);

        layoutIds.put(R.layout.item_calorie_personal_plan_nutrition, 88);

        layoutIds.put(R.layout.item_calorie_personal_plan_water_step, 89);

        layoutIds.put(R.layout.item_calorie_personal_plan_weight, 90);

        layoutIds.put(R.layout.item_calorie_user_personal_plan, 91);

        layoutIds.put(R.layout.item_daily_burn, 92);

        layoutIds.put(R.layout.item_daily_calorie_counter, 93);

        layoutIds.put(R.layout.item_daily_fasting_state, 94);

        layoutIds.put(R.layout.item_daily_step, 95);

        layoutIds.put(R.layout.item_daily_water_step, 96);

        layoutIds.put(R.layout.item_daily_weight_card, 97);

        layoutIds.put(R.layout.item_fd_nutr, 98);

        layoutIds.put(R.layout.item_food_detail_note, 99);

        // Index 100 gives (100 - 1) / 50 = 1, so it is still the last case in createBindingPart1,
        // not the first case in createBindingPart2.
        layoutIds.put(R.layout.item_food_detail_nutriention, 100);

        // Index 101 gives (101 - 1) / 50 = 2, which sends it and the indexes up to 150 to
        // createBindingPart2.
        layoutIds.put(R.layout.item_food_detail_nutriention_child, 101);

        layoutIds.put(R.layout.item_food_detail_nutriention_child_second, 102);

        layoutIds.put(R.layout.item_food_detail_nutriention_child_third, 103);

        layoutIds.put(R.layout.item_food_detail_title, 104);

        layoutIds.put(R.layout.item_food_detail_top, 105);

        layoutIds.put(R.layout.item_healthy_report_doc_bmi, 106);

        layoutIds.put(R.layout.item_healthy_report_doc_common, 107);

        layoutIds.put(R.layout.item_mine_bmi, 108);

        layoutIds.put(R.layout.item_mine_cal_intake, 109);

        layoutIds.put(R.layout.item_mine_day_nutrition, 110);

        layoutIds.put(R.layout.item_mine_fasting_history, 111);

        layoutIds.put(R.layout.item_mine_fasting_time, 112);

        layoutIds.put(R.layout.item_mine_health_report, 113);

        layoutIds.put(R.layout.item_mine_login_sync, 114);

        layoutIds.put(R.layout.item_mine_step, 115);

        layoutIds.put(R.layout.item_mine_user, 116);

        layoutIds.put(R.layout.item_mine_water, 117);

        layoutIds.put(R.layout.item_mine_weight, 118);

        layoutIds.put(R.layout.item_problems, 119);

        layoutIds.put(R.layout.item_rcv_status_gap_view, 120);

        layoutIds.put(R.layout.item_rcv_status_pic, 121);

        layoutIds.put(R.layout.item_rcv_step_day_his, 122);

        layoutIds.put(R.layout.layout_bottom_float_btn, 123);

        layoutIds.put(R.layout.layout_calculate_top, 124);

        layoutIds.put(R.layout.layout_calorie_bottom_float_btn, 125);

        layoutIds.put(R.layout.layout_calorie_calculate_top, 126);

        layoutIds.put(R.layout.layout_dialog_calorie_24h_select_time, 127);

        layoutIds.put(R.layout.layout_dialog_calorie_budget_goal, 128);

        layoutIds.put(R.layout.layout_dialog_calorie_datepicker, 129);

        layoutIds.put(R.layout.layout_dialog_calorie_double_input, 130);

        layoutIds.put(R.layout.layout_dialog_calorie_double_picker_with_change_unit, 131);

        layoutIds.put(R.layout.layout_dialog_calorie_input_height_weight, 132);

        layoutIds.put(R.layout.layout_dialog_calorie_single_radio, 133);

        layoutIds.put(R.layout.layout_fasting_reord_card, 134);

        layoutIds.put(R.layout.layout_guide_bmr, 135);

        layoutIds.put(R.layout.layout_guide_comment_item, 136);

        layoutIds.put(R.layout.layout_guide_goal_speed_item, 137);

        layoutIds.put(R.layout.layout_guide_intro_banner_item, 138);

        layoutIds.put(R.layout.layout_guide_large_item, 139);

        layoutIds.put(R.layout.layout_guide_select_fasting_item, 140);

        layoutIds.put(R.layout.layout_guide_small_item, 141);

        layoutIds.put(R.layout.layout_premium_amount_selected, 142);

        layoutIds.put(R.layout.layout_premium_amount_unselect, 143);

        layoutIds.put(R.layout.layout_premium_banner, 144);

        layoutIds.put(R.layout.layout_select_time, 145);

        layoutIds.put(R.layout.layout_select_unit, 146);

        layoutIds.put(R.layout.layout_set_step_goal_item, 147);

        layoutIds.put(R.layout.layout_view_calorie_select_unit, 148);

        layoutIds.put(R.layout.left_x_top_bar, 149);

        // Index 150 gives (150 - 1) / 50 = 2 and is the final case in createBindingPart2.
        layoutIds.put(R.layout.pop_food_search_nhf, 150);

        // Index 151 gives (151 - 1) / 50 = 3, which puts it in the second inline switch at the end
        // of getDataBinder.
        layoutIds.put(R.layout.pop_food_search_sel, 151);

        layoutIds.put(R.layout.qucik_fasts_list_item, 152);

        layoutIds.put(R.layout.qucik_fasts_list_subtitle_item, 153);

        layoutIds.put(R.layout.qucik_fasts_list_top_item, 154);

        layoutIds.put(R.layout.rv_empty_big_item, 155);

        layoutIds.put(R.layout.rv_empty_item, 156);

        layoutIds.put(R.layout.sport_search_list_no_data, 157);

        layoutIds.put(R.layout.sports_search_all_page, 158);

        layoutIds.put(R.layout.sports_search_list_item, 159);

        layoutIds.put(R.layout.sports_search_list_page, 160);

        layoutIds.put(R.layout.step_detail_his_week_item, 161);

        layoutIds.put(R.layout.step_detail_see_more_item, 162);

        // Index 163 is the highest. A new layout appended here as 164 would give (164 - 1) / 50 =
        // 3 and would need a new case in the block 3 switch.
        layoutIds.put(R.layout.view_calorie_counter, 163);
    }

    /**
     * Resolves a single inflated root view. It looks up the dense index, requires a tag on the
     * root, and picks a block. The chosen case then compares the tag and either constructs the
     * binding or throws. A result of null means the layout id is not in the table or the index has
     * no case.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {

        // SparseIntArray.get(int) returns 0 for a missing key. Any layout id not registered in the
        // static block therefore becomes 0 here.
        int localizedLayoutId = layoutIds.get(layoutId);

        // Because no stored value is 0 or below, this guard separates registered layouts from
        // everything else. Unregistered ids skip the tag check and reach the final return null.
        if (localizedLayoutId > 0) {

            // The tag is read once and passed on to the helper methods, so createBindingPart1 and
            // createBindingPart2 never read it from the view themselves.
            final Object tag = view.getTag();

            // A null tag is rejected for every registered layout before the block is worked out.
            // The per-case equality checks below therefore only ever see a non-null tag when
            // called from here.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode("", ""));
            }

            // Layouts are handled in blocks of 50 indexes each
            int block = (localizedLayoutId - 1) / 50;

            // Block 0 covers indexes 1 to 50. For example, activity_daily_weight has index 13, and
            // (13 - 1) / 50 = 0, so case 13 below builds ActivityDailyWeightBinding.
            if (block == 0) {
                switch (localizedLayoutId) {

                    // Index 1 is registered for activity_activity_level_set. Every case in this
                    // file has the same shape: an equality check on the tag, a new binding over
                    // component and view when it matches, and otherwise an
                    // IllegalArgumentException.
                    case 1: {

                        // The decoded expected value is the receiver of equals. A tag that is not
                        // a String therefore compares unequal instead of causing a cast failure,
                        // and ends at the throw below.
                        if (StringDecoder.decode("", "").equals(tag)) {

                            // A fresh binding is created on every call, and nothing is cached in
                            // this mapper.
                            return new CalorieCalculateBinding(component, view);

                        }

                        // A tag that is present but different from the expected value stops here.
                        // The caller never receives a binding built for a view tree it does not
                        // match.
                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 2 belongs to activity_birthday_set.
                    case 2: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new BirthdayPickerBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 3 belongs to activity_bmr_set and yields CalorieCalculateBinding4.
                    // Several CalorieCalculateBinding variants are spread across indexes 1, 3, 19,
                    // 20, 40 and 41.
                    case 3: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new CalorieCalculateBinding4(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 4 is registered for activity_burn_detail. Its binding class is
                    // FoodDiaryBinding, so the class name does not follow the layout name.
                    case 4: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new FoodDiaryBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 5 belongs to activity_calculate_process.
                    case 5: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new ActionBarBinding3(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 6 belongs to activity_calculate_question.
                    case 6: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new ActionBarBinding5(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 7 is activity_calorie_budget.
                    case 7: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new CalorieSummaryBinding2(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 8 is activity_calorie_budget_edit, which differs from index 7 only by
                    // its layout and binding class.
                    case 8: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new CalorieBudgetBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 9 is activity_calorie_budget_set and yields OnboardingCustomBinding.
                    case 9: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new OnboardingCustomBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 10 belongs to activity_caloriecounter_debug.
                    case 10: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new DebugPanelBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 11 is activity_calorites_detail. Its binding class is imported from
                    // the binding package rather than app.binding.
                    case 11: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new CaloriesDetailBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 12 is activity_create_modify_food and yields FoodDetailBinding.
                    case 12: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new FoodDetailBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    case 13: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new ActivityDailyWeightBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 14 is activity_daily_weight_setting and yields WeightSummaryBinding.
                    case 14: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new WeightSummaryBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 15 belongs to activity_debug_layout.
                    case 15: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new TestButtonsBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 16 is activity_diet_type_set.
                    case 16: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new DietTypeBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 17 is activity_gender_set.
                    case 17: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new GenderSelectBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 18 is activity_general_settings and yields GoogleFitBinding.
                    case 18: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new GoogleFitBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 19 is activity_goal_set.
                    case 19: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new CalorieCalculateBinding5(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 20 is activity_guide_goal_speed.
                    case 20: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new CalorieCalculateBinding6(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 21 is activity_guide_personal_plan.
                    case 21: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new ToolbarBinding2(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 22 is activity_health_basic_info.
                    case 22: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new ActionBarListBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 23 is activity_health_report.
                    case 23: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new ToolbarListBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 24 is activity_height_set. HeightSetBinding comes from the binding
                    // package.
                    case 24: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new HeightSetBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 25 is activity_iap_debug.
                    case 25: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new SubscriptionSwitchBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 26 is activity_main and yields MainActivityBinding2.
                    case 26: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new MainActivityBinding2(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 27 is activity_meal_time.
                    case 27: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new MealTimeBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 28 is activity_notification_debug_layout.
                    case 28: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new ReminderTestBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 29 is activity_notifications and yields MealSwitchBinding.
                    case 29: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new MealSwitchBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 30 is activity_personal_data and yields PersonalInfoBinding. Index 32
                    // maps the other way round, to PersonalDataBinding.
                    case 30: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new PersonalInfoBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 31 is activity_premium.
                    case 31: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new PremiumBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 32 is activity_privacy.
                    case 32: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new PersonalDataBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 33 is activity_setting.
                    case 33: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new SettingsBinding2(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 34 is activity_splash.
                    case 34: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new LottieStatusBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 35 is activity_sport_create and yields FoodCalorieBinding.
                    case 35: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new FoodCalorieBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 36 is activity_sport_detail.
                    case 36: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new SportDetailBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 37 is activity_sport_search.
                    case 37: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new SearchActivityBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 38 is activity_step_detail and yields FastingPlanBinding3.
                    case 38: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new FastingPlanBinding3(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 39 is activity_summary_one.
                    case 39: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new LottieBarBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 40 is activity_target_weight_set.
                    case 40: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new CalorieCalculateBinding2(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 41 is activity_transit.
                    case 41: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new CalorieCalculateBinding3(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 42 is activity_water.
                    case 42: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new WaterTrackerBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 43 is activity_water_setting.
                    case 43: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new WaterReminderSettingsBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 44 is activity_water_widget and yields ShareImageBinding.
                    case 44: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new ShareImageBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 45 is activity_weight_set.
                    case 45: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new CalorieWeightBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 46 is activity_why_of_goal.
                    case 46: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new CalorieWhyBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 47 is btn_plus_addtxt.
                    case 47: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new ItemImageTextBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 48 is cal_detail_eat_burn_item.
                    case 48: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new FoodSportItemBinding2(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 49 is cal_detail_title_item.
                    case 49: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new CalorieTitleBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 50 is create_food_sel_icon_item and is the last case in block 0.
                    case 50: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new IconFrameBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }
                }
                // Each index from 1 to 50 has a case above, so this null is reached only if a
                // block 0 index loses its case.
                return null;
            }

            // Indexes 51 to 100 land here. For example, fragment_home_daily has index 77, and (77
            // - 1) / 50 = 1, so createBindingPart1 returns DateBarBinding when the tag matches.
            if (block == 1) {
                return createBindingPart1(component, view, localizedLayoutId, tag);
            }
            // Indexes 101 to 150 land here. For example, layout_bottom_float_btn has index 123,
            // and (123 - 1) / 50 = 2, so createBindingPart2 builds LayoutBottomFloatBtnBinding.
            if (block == 2) {
                return createBindingPart2(component, view, localizedLayoutId, tag);
            }

            // Block 3 holds only indexes 151 to 163, which is why it fits inline instead of in its
            // own helper method.
            if (block == 3) {
                switch (localizedLayoutId) {

                    // Index 151 is pop_food_search_sel.
                    case 151: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new PopFoodSearchBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 152 is qucik_fasts_list_item and yields FastingStatusBinding2.
                    case 152: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new FastingStatusBinding2(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 153 is qucik_fasts_list_subtitle_item.
                    case 153: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new QucikFastsListSubtitleItemBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 154 is qucik_fasts_list_top_item.
                    case 154: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new QucikFastsListTopItemBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 155 is rv_empty_big_item.
                    case 155: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new RvEmptyBigItemBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 156 is rv_empty_item.
                    case 156: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new RvEmptyItemBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 157 is sport_search_list_no_data.
                    case 157: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new ImageTextBinding2(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 158 is sports_search_all_page and yields ItemGroupBinding.
                    case 158: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new ItemGroupBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 159 is sports_search_list_item. It builds SwipeFoodItemBinding, the
                    // same class as index 66, so a change to that class affects both layouts.
                    case 159: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new SwipeFoodItemBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 160 is sports_search_list_page.
                    case 160: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new RecyclerListBinding3(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 161 is step_detail_his_week_item and yields MealListItemBinding.
                    case 161: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new MealListItemBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 162 is step_detail_see_more_item.
                    case 162: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new ProgressSectionBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }

                    // Index 163 is view_calorie_counter, the highest registered index.
                    case 163: {

                        if (StringDecoder.decode("", "").equals(tag)) {

                            return new ViewCalorieCounterBinding(component, view);

                        }

                        throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

                    }
                }
                // Indexes 151 to 163 all have cases, so this null matters only if a block 3 index
                // loses its case.
                return null;
            }
        }
        // Reached when the layout id is not in layoutIds. A block number above 3 would also end
        // here, which could only happen if an index above 200 were registered.
        return null;
    }

    /**
     * Handles indexes 51 to 100 for getDataBinder. The tag is passed in already read, and the
     * caller guarantees it is non-null. A direct call with a null tag would fail the equality
     * check and reach the throw. Any index outside this range returns null.
     */
    public static ViewDataBinding createBindingPart1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {

            // Index 51 is create_sport_sel_icon_item and is the first case of block 1.
            case 51: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new FoodImageBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 52 is dialog_log_out and yields LoginProfileBinding.
            case 52: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new LoginProfileBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 53 is dialog_protected_permission_required.
            case 53: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new ProtectedPermissionBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 54 is dialog_set_step_daily_goal and yields TabStepBinding.
            case 54: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new TabStepBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 55 is dialog_sign_with_google.
            case 55: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new SignInBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 56 is dialog_store_data_tip.
            case 56: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new StoreDataTipDialogBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 57 is dialog_turn_on_notification.
            case 57: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new NotificationDialogBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 58 is dialog_why_need_permission_able_req. Indexes 58 to 60 are the three
            // permission dialog layouts, each with its own binding class.
            case 58: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new PermissionDialogBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 59 is dialog_why_need_permission_go_system.
            case 59: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new PermissionBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 60 is dialog_why_need_permission_notify.
            case 60: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new PermissionDialogBinding3(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 61 is explore_intermittent_fasting_list_item.
            case 61: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new CalorieCardBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 62 is explore_list_item.
            case 62: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new CardImageBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 63 is food_detail_portion_list_item.
            case 63: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new SingleTextItemBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 64 is food_search_list_fail_retry.
            case 64: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new RetryButtonBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 65 is food_search_list_footer.
            case 65: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new TextItemBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 66 is food_search_list_item and shares SwipeFoodItemBinding with index 159.
            case 66: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new SwipeFoodItemBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 67 is food_search_list_item_test.
            case 67: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new FoodItemBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 68 is food_search_list_loading and yields RootLayoutBinding.
            case 68: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new RootLayoutBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 69 is food_search_list_no_data.
            case 69: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new ColorBannerBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 70 is food_search_list_page.
            case 70: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new RecyclerListBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 71 is food_search_meal_sel_pop.
            case 71: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new MealTypePickerBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 72 is food_sport_icon_layout.
            case 72: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new ProgressIconBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 73 is fragment_calorie_advantage.
            case 73: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new FragmentCalorieAdvantageBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 74 is fragment_food_detail and yields FoodSearchBinding2.
            case 74: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new FoodSearchBinding2(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 75 is fragment_food_search.
            case 75: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new FoodSearchBinding4(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 76 is fragment_food_test.
            case 76: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new FoodSearchBinding5(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 77 is fragment_home_daily.
            case 77: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new DateBarBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 78 is fragment_mine and yields SettingsBinding3.
            case 78: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new SettingsBinding3(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 79 is fragment_premium_banner_item.
            case 79: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new FragmentPremiumBannerItemBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 80 is fragment_scan_barcode.
            case 80: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new ScanCameraBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 81 is fragment_step_daily_goal_custom.
            case 81: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new GoalPickerBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 82 is fragment_step_daily_goal_recommend.
            case 82: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new RecyclerBinding3(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 83 is fs_pop_sel_item and yields FoodSportItemBinding. Index 48 uses
            // FoodSportItemBinding2.
            case 83: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new FoodSportItemBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 84 is item_baseinfo.
            case 84: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new HealthReportBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 85 is item_calorie_budget_goal.
            case 85: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new GoalBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 86 is item_calorie_daily_burn_activity.
            case 86: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new SportItemBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 87 is item_calorie_personal_plan_daily_calories. Indexes 87 to 90 are the four
            // personal plan item layouts.
            case 87: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new MetabolicInfoBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 88 is item_calorie_personal_plan_nutrition.
            case 88: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new CalorieSummaryBinding3(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 89 is item_calorie_personal_plan_water_step.
            case 89: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new WaterStepCardBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 90 is item_calorie_personal_plan_weight.
            case 90: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new WeightPlanBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 91 is item_calorie_user_personal_plan.
            case 91: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new CaloriePersonalPlanBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 92 is item_daily_burn.
            case 92: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new BurnActivityBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 93 is item_daily_calorie_counter.
            case 93: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new CalorieCounterCardBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 94 is item_daily_fasting_state.
            case 94: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new FastingProgressBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 95 is item_daily_step.
            case 95: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new ItemDailyStepBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 96 is item_daily_water_step.
            case 96: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new WaterCardBinding2(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 97 is item_daily_weight_card.
            case 97: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new DashboardWeightBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 98 is item_fd_nutr.
            case 98: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new TextPairBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 99 is item_food_detail_note.
            case 99: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new SingleTextBinding2(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 100 is item_food_detail_nutriention. Because (100 - 1) / 50 = 1, it is the
            // last case here, while its child layouts start block 2.
            case 100: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new NutritionListBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }
        }
        // Returned when the index is outside 51 to 100, for example if this public method is
        // called directly with another index.
        return null;
    }

    /**
     * Handles indexes 101 to 150 and works like createBindingPart1: the tag comes in from the
     * caller, and any index outside the range returns null.
     */
    public static ViewDataBinding createBindingPart2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {

            // Index 101 is item_food_detail_nutriention_child. Indexes 101 to 103 map to the three
            // NutritionItemBinding variants in order.
            case 101: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new NutritionItemBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            case 102: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new NutritionItemBinding2(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            case 103: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new NutritionItemBinding3(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 104 is item_food_detail_title. Its binding comes from the binding package.
            case 104: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new ItemFoodDetailTitleBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 105 is item_food_detail_top.
            case 105: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new ItemFoodDetailTopBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 106 is item_healthy_report_doc_bmi. Index 108 uses the separate BmiBinding2.
            case 106: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new BmiBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 107 is item_healthy_report_doc_common.
            case 107: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new DocumentCardBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            case 108: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new BmiBinding2(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 109 is item_mine_cal_intake. Indexes 108 to 118 are the item_mine layouts.
            case 109: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new CalorieIntakeCardBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 110 is item_mine_day_nutrition.
            case 110: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new NutritionChartBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 111 is item_mine_fasting_history.
            case 111: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new FastingHistoryItemBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 112 is item_mine_fasting_time and yields FastingHistoryBinding, not the item
            // variant used by index 111.
            case 112: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new FastingHistoryBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 113 is item_mine_health_report and yields HealthReportBinding2. Index 84 uses
            // HealthReportBinding.
            case 113: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new HealthReportBinding2(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 114 is item_mine_login_sync.
            case 114: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new SyncLoginBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 115 is item_mine_step.
            case 115: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new StepChartBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 116 is item_mine_user and yields PremiumBannerBinding2.
            case 116: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new PremiumBannerBinding2(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 117 is item_mine_water.
            case 117: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new WaterCardBinding3(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 118 is item_mine_weight.
            case 118: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new WeightTrackerBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 119 is item_problems.
            case 119: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new ItemProblemsBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 120 is item_rcv_status_gap_view.
            case 120: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new GapBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 121 is item_rcv_status_pic.
            case 121: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new PicBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 122 is item_rcv_step_day_his and yields CalorieProgressBinding2.
            case 122: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new CalorieProgressBinding2(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 123 is layout_bottom_float_btn. Its binding comes from the binding package.
            case 123: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new LayoutBottomFloatBtnBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 124 is layout_calculate_top.
            case 124: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new ActionBarBinding2(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 125 is layout_calorie_bottom_float_btn and yields TextDataBinding.
            case 125: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new TextDataBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 126 is layout_calorie_calculate_top.
            case 126: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new ActionBarBinding4(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 127 is layout_dialog_calorie_24h_select_time. Indexes 127 to 133 are the
            // layout_dialog_calorie layouts.
            case 127: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new TimePickerBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 128 is layout_dialog_calorie_budget_goal.
            case 128: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new GoalListBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 129 is layout_dialog_calorie_datepicker.
            case 129: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new DatePickerBinding2(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 130 is layout_dialog_calorie_double_input.
            case 130: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new DateInputDialogBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 131 is layout_dialog_calorie_double_picker_with_change_unit.
            case 131: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new GoalPickerBinding2(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 132 is layout_dialog_calorie_input_height_weight.
            case 132: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new HeightWeightDialogBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 133 is layout_dialog_calorie_single_radio.
            case 133: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new RadioGroupDialogBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 134 is layout_fasting_reord_card.
            case 134: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new ReorderFastingBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 135 is layout_guide_bmr. Indexes 135 to 141 are the layout_guide layouts.
            case 135: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new BmrSummaryBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 136 is layout_guide_comment_item.
            case 136: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new CommentItemBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 137 is layout_guide_goal_speed_item.
            case 137: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new SelectableItemBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 138 is layout_guide_intro_banner_item.
            case 138: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new LottieItemBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 139 is layout_guide_large_item.
            case 139: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new GuideLargeItemBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 140 is layout_guide_select_fasting_item and yields FastingPlanBinding. Index
            // 38 uses FastingPlanBinding3.
            case 140: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new FastingPlanBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 141 is layout_guide_small_item.
            case 141: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new LevelButtonBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 142 is layout_premium_amount_selected. Its pair, index 143, maps to a
            // different class.
            case 142: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new DiscountItemBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 143 is layout_premium_amount_unselect.
            case 143: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new WeekSummaryBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 144 is layout_premium_banner.
            case 144: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new BannerDotsBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 145 is layout_select_time and yields TimePickerBinding2. Index 127 uses
            // TimePickerBinding.
            case 145: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new TimePickerBinding2(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 146 is layout_select_unit.
            case 146: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new UnitSelectBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 147 is layout_set_step_goal_item.
            case 147: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new CheckItemBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 148 is layout_view_calorie_select_unit.
            case 148: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new UnitToggleBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 149 is left_x_top_bar.
            case 149: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new LeftXTopBarBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }

            // Index 150 is pop_food_search_nhf and is the final case of block 2.
            case 150: {

                if (StringDecoder.decode("", "").equals(tag)) {

                    return new PopFoodNhfBinding(component, view);

                }

                throw new IllegalArgumentException(e1_2.j("", "", new StringBuilder(), tag));

            }
        }
        // Returned when the index is outside 101 to 150.
        return null;
    }

    /**
     * Overload for a layout whose root is made of several views. It uses the same index lookup and
     * null-tag rule as the single-view form, but only the first view's tag is examined.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {

        // An empty array returns before views[0] is read, so there is no array index failure.
        if (views.length == 0) {
            return null;
        }

        // As in the single-view form, a missing key reads as 0 and the tag check is skipped.
        int localizedLayoutId = layoutIds.get(layoutId);

        if (localizedLayoutId > 0) {
            // Only the first root view's tag is checked. The other views in the array are not
            // inspected.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode("", ""));
            }
        }
        return null;
    }


    @Override
    public int getLayoutId(String tag) {
        return 0;
    }


    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }


    /**
     * Builds a new list on each call holding one new mapper instance from the data binding
     * library's base adapters package. The capacity of 1 matches the single entry. This lets the
     * library consult that mapper alongside this one.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
