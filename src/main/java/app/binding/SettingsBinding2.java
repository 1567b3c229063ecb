/*
 * Concrete binding for a layout of many rows that has no binding expressions. The public
 * constructor has mapBindings fill 61 slots using KEY_VIEW_IDS. The private one casts 28 of them
 * into the SettingsBinding constructor, stores slot 60 on its own, registers itself on the root
 * and schedules a first pass. Its dirty bits only track whether a pass is pending, and
 * executeBindings clears them without touching a view. setVariable accepts one variable id and
 * only checks its type, and onFieldChange reports no change as handled, so views change only
 * through code that uses the exposed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SwitchButton;

public final class SettingsBinding2 extends SettingsBinding {

    /**
     * Maps each view id to its slot in the bindings array; slots run from 1 to 60 with no gaps and
     * each id appears once.
     */
    public static final SparseIntArray KEY_VIEW_IDS;
    public long dirtyFlags = -1L;

    public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // 61 slots: the root at 0 plus ids 1 to 60 from KEY_VIEW_IDS; null means the layout has no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 61, null, KEY_VIEW_IDS));
    }

    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the SettingsBinding signature, not slot order. Each cast must
        // match the view class in the layout or construction throws ClassCastException. Slot 0 is
        // not in KEY_VIEW_IDS; it is the root, which mapBindings finds by its layout tag.
        super(bindingComponent, root, (View) bindings[2], (FrameLayout) bindings[31], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[42], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[49],
                (RelativeLayout) bindings[28], (RelativeLayout) bindings[26], (RelativeLayout) bindings[55],
                (RelativeLayout) bindings[35], (RelativeLayout) bindings[11], (RelativeLayout) bindings[22],
                (RelativeLayout) bindings[9], (RelativeLayout) bindings[48], (RelativeLayout) bindings[53],
                (RelativeLayout) bindings[46], (ConstraintLayout) bindings[13], (RelativeLayout) bindings[37],
                (RelativeLayout) bindings[40], (SwitchButton) bindings[39], (AppCompatTextView) bindings[59],
                (AppCompatTextView) bindings[38], (AppCompatTextView) bindings[58], (View) bindings[19],
                (View) bindings[5], (View) bindings[32], (View) bindings[43], (AppCompatTextView) bindings[18]);
        // Slot 60 goes straight onto the inherited field, since the superclass constructor call
        // above does not take it.
        this.rowThirteen = (RelativeLayout) bindings[60];
        // Clears the tag that mapBindings used to match this view, so the layout tag does not stay
        // on it.
        this.contentLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding on the root
        // return this instance.
        root.setTag(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.dataBinding, this);
        // Sets bit 0x2 and requests the first pass; until it runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    static {

        // Filled once at class load, before any constructor passes it to mapBindings.
        KEY_VIEW_IDS = new SparseIntArray();
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.status_bar_space, 1);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.action_bar_view, 2);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.back_iv, 3);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.title_tv, 4);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.v_divider_top, 5);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.nsv_root, 6);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_about_me, 7);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.tv_about_me, 8);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_personal_data, 9);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_arrow_end_personal_data, 10);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_meal_times, 11);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_arrow_end_meal_times, 12);
        // Slot 13 is cast to ConstraintLayout in the super call, unlike the RelativeLayout rows
        // around it.
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_remove_ads, 13);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_icon_remove_ads, 14);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.remove_ads_title_tv, 15);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.remove_ads_des_tv, 16);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.tv_remove_ads_price, 17);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.why_see_ads_tv, 18);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.v_ad_divider, 19);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_reminder, 20);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.tv_reminder, 21);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_notifications, 22);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_arrow_end_notifications, 23);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_start_end_reminder, 24);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_arrow_end_start_end_reminder, 25);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_drinking_widget, 26);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_arrow_end_drinking_widget, 27);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_drinking_reminder, 28);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.tv_drink_water_reminder, 29);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_arrow_end_drinking_reminder, 30);
        // Slot 31 becomes the FrameLayout argument, second in the super call.
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.ad_container, 31);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.v_period_divider, 32);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_general_setting, 33);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.tv_general_setting, 34);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_language_options, 35);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_arrow_end_language_options, 36);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_time_format_options, 37);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.tv_time_format, 38);
        // Slot 39 must be a SwitchButton; it is the only custom view class among the casts.
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.sc_time_format, 39);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_tip_protect_permission, 40);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_arrow_protect_options, 41);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_dot_protect, 42);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.v_setting_divider, 43);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_contact_us, 44);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.tv_contact_us, 45);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_recovery_purchase, 46);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_arrow_end_recovery_purchase, 47);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_privacy_policy, 48);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.privacy_policy_tv, 49);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_arrow_end_privacy_policy, 50);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_disclaimer, 51);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_arrow_end_disclaimer, 52);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_rate_us, 53);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_arrow_end_rate_us, 54);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_feedback, 55);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iv_arrow_end_feedback, 56);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_version, 57);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.tv_version, 58);
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.tv_delete_all_data, 59);
        // Slot 60, the last entry, is read after the superclass constructor rather than inside it.
        KEY_VIEW_IDS.put(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.rl_google_fit, 60);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 29 is accepted and cast to BaseViewModel, so another type throws ClassCastException,
        // while null passes the cast.
        if (29 == variableId) {
            // the variable is only type-checked, nothing in the layout binds to it
            BaseViewModel modelView = (BaseViewModel) variable;
        } else {
            // Returning false tells the caller this layout has no variable with that id.
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only clears the bits; no view is written.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags starts at -1, so a new binding reports pending work until its first pass.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR; 0x2 is the only bit used, and any nonzero value counts as
            // pending.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never mark this binding dirty.
        return false;
    }
}
