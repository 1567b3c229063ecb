/*
 * Abstract data binding holding a ViewPager2 and a page indicator view model field that this class
 * never assigns.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.diary.PageIndicatorViewModel;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public final ViewPager2 pager;
    public PageIndicatorViewModel viewModel;

    public ViewPagerBinding(Object bindingComponent, View root, ViewPager2 pager) {
        super(bindingComponent, root, 1);
        this.pager = pager;
    }

}
