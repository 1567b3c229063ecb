/*
 * Binds the main screen's bottom tab bar: a daily tab, a mine tab, a center tab icon, the bar
 * itself and action items numbered 101 to 108. The view model's primaryCount LiveData selects
 * which tab is highlighted, and executeBindings turns its value into text colors and drawables for
 * the two tab texts. Clicks come back through twelve ClickHandler objects whose ids onClick routes
 * to one of two listeners, each time with a fixed action code. Setters record changes in
 * dirtyFlags and request a rebind; listener fields are read only when a click arrives.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapter;
import app.diary.CounterViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.MainTabContainerView;
import app.callback.ClickHandler;
import app.util.DrawableUtils;

public final class MainActivityBinding2 extends MainActivityBinding implements ClickHandler.ClickCallback {

    /**
     * Slots 13–20 hold views found by id rather than by binding tag; with the tagged views in
     * slots 0–12 they fill the 21-slot array that mapBindings builds.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bits: 0x1 selected-tab LiveData changed, 0x2 view model set, 0x4 action listener set, 0x8
     * tab listener set, 0x10 full refresh. Starting at -1 marks everything pending until the first
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    /**
     * One handler per clickable view; each is created in the constructor with the id that
     * onClick's switch matches for that view.
     */
    public final ClickHandler actionItem105ClickHandler;
    public final ClickHandler tabContainerClickHandler;
    public final ClickHandler actionItem101ClickHandler;
    public final ClickHandler actionItem106ClickHandler;
    public final ClickHandler actionItem102ClickHandler;
    public final ClickHandler mineTabClickHandler;
    public final ClickHandler actionItem107ClickHandler;
    public final ClickHandler actionItem103ClickHandler;
    public final ClickHandler dailyTabClickHandler;
    public final ClickHandler actionItem104ClickHandler;
    public final ClickHandler centerTabIconClickHandler;
    public final ClickHandler actionItem108ClickHandler;

    static {
        viewIdMap.put(R.id.fragment_container, 13);
        viewIdMap.put(R.id.main_div_line, 14);
        viewIdMap.put(R.id.ll_ad_layout, 15);
        viewIdMap.put(R.id.daily_continuous_days_up_view, 16);
        viewIdMap.put(R.id.main_center_tab_background, 17);
        viewIdMap.put(R.id.main_center_tab_content, 18);
        viewIdMap.put(R.id.tv_main_center_tab_title, 19);
        viewIdMap.put(R.id.v_cover, 20);
    }
    public MainActivityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIdMap));
    }

    private MainActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parent constructor's parameters. Slots 1–12 are
        // the tagged views, with the daily and mine tab texts in slots 1 and 2; slots 13–20 are
        // the id-mapped ones.
        super(bindingComponent, root, (View) bindings[16], (FrameLayout) bindings[13], (LinearLayout) bindings[11], (LinearLayout) bindings[15], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (LinearLayout) bindings[6], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (MainTabContainerView) bindings[4], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[12], (AppCompatTextView) bindings[1], (View) bindings[14], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[19], (View) bindings[20]);
        View dailyContinuousDaysUpView = (View) bindings[16];
        FrameLayout fragmentContainer = (FrameLayout) bindings[13];
        LinearLayout actionItem108 = (LinearLayout) bindings[11];
        LinearLayout llAdLayout = (LinearLayout) bindings[15];
        LinearLayout actionItem102 = (LinearLayout) bindings[5];
        LinearLayout actionItem104 = (LinearLayout) bindings[7];
        LinearLayout actionItem103 = (LinearLayout) bindings[6];
        LinearLayout actionItem105 = (LinearLayout) bindings[8];
        LinearLayout actionItem106 = (LinearLayout) bindings[9];
        LinearLayout actionItem107 = (LinearLayout) bindings[10];
        MainTabContainerView tabContainer = (MainTabContainerView) bindings[4];
        ImageView mainCenterTabBackground = (ImageView) bindings[17];
        ConstraintLayout mainCenterTabContent = (ConstraintLayout) bindings[18];

        // mapBindings found these views by their tags; clearing the tags frees them, and the root
        // gets the dataBinding tag so the binding can be looked up from the view.
        this.actionItem108.setTag(null);
        this.actionItem102.setTag(null);
        this.actionItem104.setTag(null);
        this.actionItem103.setTag(null);
        this.actionItem105.setTag(null);
        this.actionItem106.setTag(null);
        this.actionItem107.setTag(null);
        this.tabBarView.setTag(null);
        this.centerTabIcon.setTag(null);
        this.actionItem101.setTag(null);
        this.dailyTabText.setTag(null);
        this.mineTabText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids given here are the case numbers in onClick: 1 daily tab, 2 mine tab, 3 center
        // icon, 4 tab bar, 5–11 items 102–108, 12 item 101.
        this.actionItem105ClickHandler = new ClickHandler(this, 8);
        this.tabContainerClickHandler = new ClickHandler(this, 4);
        this.actionItem101ClickHandler = new ClickHandler(this, 12);
        this.actionItem106ClickHandler = new ClickHandler(this, 9);
        this.actionItem102ClickHandler = new ClickHandler(this, 5);
        this.mineTabClickHandler = new ClickHandler(this, 2);
        this.actionItem107ClickHandler = new ClickHandler(this, 10);
        this.actionItem103ClickHandler = new ClickHandler(this, 6);
        this.dailyTabClickHandler = new ClickHandler(this, 1);
        this.actionItem104ClickHandler = new ClickHandler(this, 7);
        this.centerTabIconClickHandler = new ClickHandler(this, 3);
        this.actionItem108ClickHandler = new ClickHandler(this, 11);
        // Schedules the first full bind, which is also when the click handlers are attached.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-refresh bit, which makes executeBindings attach
                // the listeners and recompute both tabs.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0, the view model's primaryCount registered in executeBindings, is the only
        // observed field; other slots report no change.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData<?> selectedTab = (MutableLiveData<?>) object;
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean bindingReturnValue = true;
        // Id 29 carries the CounterViewModel, 6 the TabListener and 7 the ActivityHandler; an
        // unknown id returns false.
        if (29 == variableId) {
            this.viewModel = (CounterViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(29);
            requestRebind();
        } else if (6 == variableId) {
            setActionListener((MainActivity.TabListener) variable);
        } else if (7 == variableId) {
            setTabListener((MainActivity.ActivityHandler) variable);
        } else {
            bindingReturnValue = false;
        }
        return bindingReturnValue;
    }

    /**
     * Stores the TabListener in the field named tabListener, which onClick uses for the tab bar
     * and the action items. The views need no update because onClick reads the field when a click
     * arrives.
     */
    public final void setActionListener(MainActivity.TabListener ActionListener) {
        this.tabListener = ActionListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Stores the ActivityHandler in activityHandler, which onClick uses for the daily tab, the
     * mine tab and the center icon.
     */
    public final void setTabListener(MainActivity.ActivityHandler TabListener) {
        this.activityHandler = TabListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding schedule another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CounterViewModel viewModel = this.viewModel;
        // Non-zero for a new selected-tab value (0x1), a new view model (0x2) or a full refresh
        // (0x10).
        long viewModelDirty = dirtyFlags & 0x13L;
        Drawable dailyTabDrawable = null;
        int dailyTabColor = 0;
        int mineTabColor;
        Drawable mineTabDrawable;
        if (viewModelDirty != 0) {
                MutableLiveData<Integer> selectedTab = null;
                if (viewModel != null) {
                    selectedTab = viewModel.primaryCount;
                }
                // Moves the slot-0 observer to the current view model's primaryCount, or drops it
                // when there is no view model, so later value changes arrive through
                // onFieldChange.
                updateLiveDataRegistration(0, selectedTab);

                // 0 selects the daily tab, 1 the mine tab
                int selectedTabValue = ViewDataBinding.safeUnbox(selectedTab != null ? selectedTab.getValue() : null);
                // safeUnbox maps a null value to 0, so with no view model or no value yet the
                // daily tab is highlighted. A value of 1 highlights mine; any other value, such as
                // 2, leaves both tabs gray with their unselected drawables.
                boolean mineSelected = selectedTabValue == 1;
                boolean dailySelected = selectedTabValue == 0;
                if (viewModelDirty != 0) {
                    if (mineSelected) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x13) != 0) {
                    if (dailySelected) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // The selected tab gets black text and its _sel drawable; the other tab gets
                // color_B0B0B0 text and its _unsel drawable.
                mineTabColor = mineSelected ? ViewDataBinding.getColorFromResource(this.mineTabText, R.color.black) : ViewDataBinding.getColorFromResource(this.mineTabText, R.color.color_B0B0B0);
                mineTabDrawable = DrawableUtils.getDrawable(this.mineTabText.getContext(), mineSelected ? R.drawable.vector_ic_calorie_tab_mine_sel : R.drawable.vector_ic_calorie_tab_mine_unsel);
                dailyTabColor = dailySelected ? ViewDataBinding.getColorFromResource(this.dailyTabText, R.color.black) : ViewDataBinding.getColorFromResource(this.dailyTabText, R.color.color_B0B0B0);
                dailyTabDrawable = DrawableUtils.getDrawable(this.dailyTabText.getContext(), dailySelected ? R.drawable.vector_ic_calorie_tab_daily_sel : R.drawable.vector_ic_calorie_tab_daily_unsel);
        } else {
            // These defaults never reach the views, because the update block below runs only under
            // the same 0x13 mask that skipped this branch.
            mineTabDrawable = null;
            mineTabColor = 0;
        }
        // The handlers are final, so they are attached only on a full refresh; a later variable
        // change does not reattach them.
        if ((dirtyFlags & 0x10) != 0) {
            this.actionItem108.setOnClickListener(actionItem108ClickHandler);
            this.actionItem102.setOnClickListener(actionItem102ClickHandler);
            this.actionItem104.setOnClickListener(actionItem104ClickHandler);
            this.actionItem103.setOnClickListener(actionItem103ClickHandler);
            this.actionItem105.setOnClickListener(actionItem105ClickHandler);
            this.actionItem106.setOnClickListener(actionItem106ClickHandler);
            this.actionItem107.setOnClickListener(actionItem107ClickHandler);
            this.tabBarView.setOnClickListener(tabContainerClickHandler);
            this.centerTabIcon.setOnClickListener(centerTabIconClickHandler);
            this.actionItem101.setOnClickListener(actionItem101ClickHandler);
            this.dailyTabText.setOnClickListener(dailyTabClickHandler);
            this.mineTabText.setOnClickListener(mineTabClickHandler);
        }
        if ((dirtyFlags & 0x13) != 0) {
            // Daily and mine are updated together, so both always reflect the same selected value.
            TextBindingAdapter.setDrawable(this.dailyTabText, dailyTabDrawable);
            this.dailyTabText.setTextColor(dailyTabColor);
            TextBindingAdapter.setDrawable(this.mineTabText, mineTabDrawable);
            this.mineTabText.setTextColor(mineTabColor);
        }
    }

    // Tab views go to the tab listener, the other views to the action listener with their action code
    @Override
    public final void onClick(int sourceId) {
        // Read when the click arrives, so a listener set or replaced after binding takes effect at
        // once; a null listener makes the click do nothing.
        MainActivity.ActivityHandler tabListener = this.activityHandler;
        MainActivity.TabListener actionListener = this.tabListener;

        switch(sourceId) {
        case 1: {
            if (tabListener != null) {
                // The tabs pass 0 (daily) and 1 (mine), the same values executeBindings reads as
                // the selection; the center icon passes 10.
                tabListener.onAction(this.dailyTabText, 0);
            }
            break;
        }
        case 2: {
            if (tabListener != null) {
                tabListener.onAction(this.mineTabText, 1);
            }
            break;
        }
        case 3: {
            if (tabListener != null) {
                tabListener.onAction(this.centerTabIcon, 10);
            }
            break;
        }
        case 4: {
            if (actionListener != null) {
                // The tab bar itself reports 100, and each action item reports its own number from
                // 101 to 108.
                actionListener.onAction(this.tabBarView, 100);
            }
            break;
        }
        case 5: {
            if (actionListener != null) {
                actionListener.onAction(this.actionItem102, 102);
            }
            break;
        }
        case 6: {
            if (actionListener != null) {
                actionListener.onAction(this.actionItem103, 103);
            }
            break;
        }
        case 7: {
            if (actionListener != null) {
                actionListener.onAction(this.actionItem104, 104);
            }
            break;
        }
        case 8: {
            if (actionListener != null) {
                actionListener.onAction(this.actionItem105, 105);
            }
            break;
        }
        case 9: {
            if (actionListener != null) {
                actionListener.onAction(this.actionItem106, 106);
            }
            break;
        }
        case 10: {
            if (actionListener != null) {
                actionListener.onAction(this.actionItem107, 107);
            }
            break;
        }
        case 11: {
            if (actionListener != null) {
                actionListener.onAction(this.actionItem108, 108);
            }
            break;
        }
        case 12: {
            if (actionListener != null) {
                actionListener.onAction(this.actionItem101, 101);
            }
            break;
        }
        // Ids outside 1–12 are ignored.
        default:
            break;
        }
    }
}
