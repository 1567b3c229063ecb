/*
 * Concrete data binding for a grouped list header that shows an icon, a title, a recycler list and
 * a group, all driven by one CalorieSummary. setVariable stores the summary and sets a dirty bit,
 * and invalidateAll sets another. executeBindings takes and clears the bits under a lock, then
 * reads the summary once to choose the icon, the title, the list data and the group's visibility.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

import java.util.ArrayList;

import app.config.CalorieSummary;
import app.config.FoodEntry;

public final class ItemGroupBinding extends ListHeaderBinding {
    /**
     * Dirty bits: 1 means the summary changed and 2 means a full refresh. The constructor's
     * invalidateAll replaces the initial all-ones value with 2.
     */
    public long dirtyFlags = -1L;

    public final Group emptyGroup;

    public ItemGroupBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots from the inflated tree: 0 is the root layout, 1 the icon, 2
        // the title, 3 the group and 4 the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (BindableRecyclerView) bindings[4]);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyGroup = (Group) bindings[3];
        this.emptyGroup.setTag(null);
        this.listView.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it
        // later.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 18 is accepted. It is cast to CalorieSummary, so any other non-null
        // type throws ClassCastException; every other id returns false to show it was not handled.
        if (18 == variableId) {
            this.viewModel = (CalorieSummary) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(18);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change made during this pass
            // sets new bits and triggers another rebind instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CalorieSummary summary = this.viewModel;
        long summaryDirty = dirty & 3L;
        int iconRes = 0;
        String title = null;
        ArrayList<FoodEntry> entries;
        int groupVisibility;
        if (summaryDirty != 0L) {
            boolean hasEntries;
            int summaryIcon;
            if (summary != null) {
                int mode = summary.type;
                hasEntries = true;
                // mode 0 counts the three groups, any other mode counts the single entry list
                check: {
                    // Example: type 0 with 2 recipes, null recent meals and 0 log entries totals
                    // 2, so it breaks out with hasEntries true. If all three lists are empty, it
                    // falls through to the else branch below and hasEntries becomes false.
                    if (mode == 0) {
                        ArrayList<FoodEntry> second = summary.recipes;
                        int total = second != null ? second.size() : 0;
                        ArrayList<FoodEntry> third = summary.recentMeals;
                        total += third != null ? third.size() : 0;
                        ArrayList<FoodEntry> first = summary.logEntries;
                        if (total + (first != null ? first.size() : 0) > 0) {
                            break check;
                        }
                    }

                    // A non-zero type checks only items: a null or empty list clears hasEntries.
                    if (summary.type != 0) {
                        ArrayList<FoodEntry> all = summary.items;
                        if ((all != null ? all.size() : 0) <= 0) {
                            hasEntries = false;
                        }
                    } else {
                        hasEntries = false;
                    }
                }

                title = summary.title;
                entries = summary.getDisplayEntries();
                summaryIcon = summary.imageResId;
            } else {
                summaryIcon = 0;
                hasEntries = false;
                entries = null;
            }

            if (summaryDirty != 0L) {
                if (hasEntries) {
                    dirty |= 8L;
                } else {
                    dirty |= 4L;
                }
            }

            // 8 is View.GONE and 0 is View.VISIBLE, so the group is hidden when entries exist and
            // shown otherwise.
            groupVisibility = hasEntries ? 8 : 0;
            iconRes = summaryIcon;
        } else {
            groupVisibility = 0;
            entries = null;
        }

        // Views update only when bit 1 or bit 2 is set, and then the values come from the summary
        // branch. A null summary sets the icon to 0 and passes null as the title and the list
        // data.
        if ((dirty & 3L) != 0L) {
            this.iconView.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.emptyGroup.setVisibility(groupVisibility);
            this.listView.setViewData(entries);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
