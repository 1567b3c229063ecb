/*
 * Binds a meal-type picker of four tappable rows under a FrameLayout root and turns taps into
 * position callbacks. Each row gets a ClickHandler carrying a fixed id from 1 to 4; a tap calls
 * onClick with that id, which forwards it to the IndexCallback stored by setVariable. Listeners
 * are attached only in a binding pass that follows invalidateAll. The callback is read at tap
 * time, so a callback set later still takes effect without reattaching.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity;

public final class MealTypePickerBinding extends FoodSearchBinding implements ClickHandler.ClickCallback {
    public long dirtyFlags = -1;
    public final FrameLayout rootLayout;
    /**
     * Each handler routes taps back to this binding's onClick with its own fixed id, so one method
     * serves all four rows.
     */
    public final ClickHandler snackListener = new ClickHandler((ClickHandler.ClickCallback) this, 4);
    public final ClickHandler lunchListener = new ClickHandler((ClickHandler.ClickCallback) this, 2);
    public final ClickHandler dinnerListener = new ClickHandler((ClickHandler.ClickCallback) this, 3);
    public final ClickHandler breakfastListener = new ClickHandler((ClickHandler.ClickCallback) this, 1);

    public MealTypePickerBinding(DataBindingComponent bindingComponent, View view) {
        // With no id table, the five slots (root plus four rows) are filled only from the layout's
        // binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private MealTypePickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[4]);
        this.firstLayout.setTag((Object) null);
        this.secondLayout.setTag((Object) null);
        this.thirdLayout.setTag((Object) null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.fourthLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (7 != i) {
            return false;
        }
        // Variable id 7 stores the callback, marks bit 1 dirty, notifies observers of property 7
        // and schedules a rebind; any other id returns false and changes nothing.
        this.sortOrder = (FoodSearchActivity.IndexCallback) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int i) {
        boolean z = false;
        // Each branch reads sortOrder at click time and skips the call when it is null. For
        // example, a tap on the snack row gives id 4 and calls onPositionChanged(4), while an id
        // outside 1 to 4 does nothing.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return;
                    }
                    FoodSearchActivity.IndexCallback indexCallback2 = this.sortOrder;
                    if (indexCallback2 != null) {
                        z = true;
                    }
                    if (z) {
                        indexCallback2.onPositionChanged(4);
                    }
                } else {
                    FoodSearchActivity.IndexCallback indexCallback3 = this.sortOrder;
                    if (indexCallback3 != null) {
                        z = true;
                    }
                    if (z) {
                        indexCallback3.onPositionChanged(3);
                    }
                }
            } else {
                FoodSearchActivity.IndexCallback indexCallback4 = this.sortOrder;
                if (indexCallback4 != null) {
                    z = true;
                }
                if (z) {
                    indexCallback4.onPositionChanged(2);
                }
            }
        } else {
            FoodSearchActivity.IndexCallback indexCallback5 = this.sortOrder;
            if (indexCallback5 != null) {
                z = true;
            }
            if (z) {
                indexCallback5.onPositionChanged(1);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 attaches listeners; it is set by invalidateAll and by the all-bits initial
        // value. A pass caused only by setVariable (bit 1) leaves them in place, since they look
        // up sortOrder when tapped.
        if ((j & 2) != 0) {
            // Listener ids per row: first 1, second 3, third 2, fourth 4.
            this.firstLayout.setOnClickListener(this.breakfastListener);
            this.secondLayout.setOnClickListener(this.dinnerListener);
            this.thirdLayout.setOnClickListener(this.lunchListener);
            this.fourthLayout.setOnClickListener(this.snackListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
