/*
 * Binds a layout whose root is a single AppCompatTextView to variable 14, a LogSetting, and shows
 * its label through TextBindingAdapter.setText. Dirty bit 1 marks a new setting and bit 2 a full
 * invalidate. executeBindings clears both bits under the lock and pushes the label, or null when
 * no setting is held.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.LogSetting;

import adapters.TextBindingAdapter;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class SingleTextItemBinding extends TitleTextBinding2 {

    public long dirtyFlags;

    public SingleTextItemBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view,
                (AppCompatTextView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        dirtyFlags = -1L;
        // textView is the root here, so this clears the root's layout tag before the root is
        // tagged with the binding.
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean result = true;
        if (14 == variableId) {
            logSetting = (LogSetting) value;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(14);
            requestRebind();
        } else {
            // Returns false for any id other than 14, and the value is not stored.
            result = false;
        }
        return result;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LogSetting logSetting = this.logSetting;
        // After construction, flags is 2 and logSetting is null, so setText receives null. After
        // setVariable(14, s), flags holds bit 1 and setText receives s.label.
        long changed = flags & 3L;

        String label = null;
        if (changed != 0) {
            if (logSetting != null) {
                label = logSetting.label;
            }
        }
        if (changed != 0) {
            TextBindingAdapter.setText(this.textView, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
