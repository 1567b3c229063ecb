/*
 * Binds the premium banner page: the public constructor has mapBindings collect eight views from
 * the root by tag, hands slots 1 to 7 to BannerItemBinding and clears the tags on all eight. It
 * has no variables and no observed fields, so binding only moves a dirty flag. invalidateAll sets
 * the flag to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

/** fragment_premium_banner_item: the banner page's icon, texts, hints and backgrounds, by tag. */
public class FragmentPremiumBannerItemBinding extends BannerItemBinding {
    /**
     * Every bit is set at the start, so a pending bind shows before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public FragmentPremiumBannerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private FragmentPremiumBannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not passed up; slots 1 to 7 become the icon, title, subtitle, two hints and
        // two backgrounds. A view of the wrong type in any of those slots throws
        // ClassCastException here.
        super(bindingComponent, root, (AppCompatImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (View) bindings[4],
                (View) bindings[5],
                (View) bindings[6],
                (View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
