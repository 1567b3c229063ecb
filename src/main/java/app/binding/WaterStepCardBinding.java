/*
 * Binds a layout that holds a water card and a step card, each with titles, a shaped background
 * view and an edit icon, and has no binding variables. The id table puts 14 views in slots 1 to 14
 * and the root LinearLayout in slot 0. The private constructor passes six of them to the
 * superclass in its positional order and casts the rest locally. With nothing to evaluate,
 * rebinding only clears a single dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class WaterStepCardBinding extends AbstractWaterStepBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Example: R.id.step_shape_bg_view maps to slot 11, which becomes the first superclass
        // argument as a View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.water_mcv_layout, 1);
        sViewsWithIds.put(R.id.water_reminder_title_tv, 2);
        sViewsWithIds.put(R.id.water_reminder_subtitle_tv, 3);
        sViewsWithIds.put(R.id.water_shape_bg_view, 4);
        sViewsWithIds.put(R.id.water_title_tv, 5);
        sViewsWithIds.put(R.id.water_subtitle_tv, 6);
        sViewsWithIds.put(R.id.water_edit_iv, 7);
        sViewsWithIds.put(R.id.step_mcv, 8);
        sViewsWithIds.put(R.id.step_title_tv, 9);
        sViewsWithIds.put(R.id.step_subtitle_tv, 10);
        sViewsWithIds.put(R.id.step_shape_bg_view, 11);
        sViewsWithIds.put(R.id.step_shape_title_tv, 12);
        sViewsWithIds.put(R.id.step_shape_subtitle_tv, 13);
        sViewsWithIds.put(R.id.step_edit_iv, 14);
    }

    // field value is dirty
    public long dirtyFlags = -1;

    public WaterStepCardBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // 15 covers the root at slot 0 plus the 14 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private WaterStepCardBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Argument order is fixed by the superclass: step background, step shape subtitle, step
        // subtitle, water reminder subtitle, water background, water subtitle.
        super(
                bindingComponent,
                root,
                (View) bindings[11],
                (TextView) bindings[13],
                (TextView) bindings[10],
                (TextView) bindings[3],
                (View) bindings[4],
                (TextView) bindings[6]
        );
        // Each cast checks the mapped view's type, so changing the class of any of these views in
        // the layout fails here with ClassCastException.
        final AppCompatImageView stepEditIcon = (AppCompatImageView) bindings[14];
        final MaterialCardView stepCard = (MaterialCardView) bindings[8];
        final TextView stepShapeTitle = (TextView) bindings[12];
        final TextView stepTitle = (TextView) bindings[9];
        final AppCompatImageView waterEditIcon = (AppCompatImageView) bindings[7];
        final MaterialCardView waterCard = (MaterialCardView) bindings[1];
        final TextView waterReminderTitle = (TextView) bindings[2];
        final TextView waterTitle = (TextView) bindings[5];
        final LinearLayout layout = (LinearLayout) bindings[0];
        layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final boolean setVariable(final int flags, final Object fieldRef) {
        final boolean domainAssociation;
        // Any id is reported as handled, and its value is ignored.
        switch (flags) {
            default:
                domainAssociation = true;
                break;
        }
        return domainAssociation;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag; no view is updated.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int associationCode, final Object o, final int dependencyTag) {
        // Nothing is observed, so field changes never trigger a rebind.
        switch (associationCode) {
            default:
                return false;
        }
    }

}
