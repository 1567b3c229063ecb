/*
 * Base binding for a layout with a title, a LinearLayout container, a TabLayout and a
 * NoSwipeViewPager on a ConstraintLayout root, plus a static helper that inflates
 * dialog_set_step_daily_goal into it. The constructor stores the root ConstraintLayout in three
 * fields (root, clRoot and rootLayout), so code using any of those names reaches the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.NoSwipeViewPager;

public abstract class TabPagerBinding extends ViewDataBinding {
  public static final int DEFAULT_TAB = 0;
  
  public final ConstraintLayout root;
  
  public final AppCompatTextView tvTitle;
  
  public final LinearLayout llContainer;
  
  public final TabLayout tabLayout;
  
  public final NoSwipeViewPager viewPager;
    /** The root layout as StepGoalDialog names it. */
    public final ConstraintLayout clRoot;
  
  public TabPagerBinding(Object paramObject, View paramView, AppCompatTextView paramAppCompatTextView, ConstraintLayout paramConstraintLayout, LinearLayout paramLinearLayout, TabLayout paramTabLayout, NoSwipeViewPager paramNoSwipeViewPager) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(paramObject, paramView, 0);
    this.tvTitle = paramAppCompatTextView;
    this.root = paramConstraintLayout;
    this.llContainer = paramLinearLayout;
    this.tabLayout = paramTabLayout;
    this.viewPager = paramNoSwipeViewPager;
        this.clRoot = paramConstraintLayout;
        this.rootLayout = paramConstraintLayout;
  }

    /** Inflates dialog_set_step_daily_goal, the layout this binding binds. */
    public static TabPagerBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false leaves the root unattached, so the caller must
        // place it in a window or parent itself. The binding type is inferred from the return
        // type.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_set_step_daily_goal, null, false);
    }

    /** The root layout as TabStepBinding names it. */
    public final ConstraintLayout rootLayout;
}
