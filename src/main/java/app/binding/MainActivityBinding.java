/*
 * Declares, as an abstract ViewDataBinding, the main screen: a tab bar container, a FrameLayout
 * holding tab content, several LinearLayout tab items, icons, texts and dividers. It also holds
 * three variables: a tab listener, an activity handler and a CounterViewModel. The constructor
 * stores every view under its own field, and most of them a second time under an alias field, so
 * one view object can be reached by two names. One local field slot is reserved for an observable.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.diary.CounterViewModel;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.MainTabContainerView;

@SuppressWarnings("all")
public abstract class MainActivityBinding extends ViewDataBinding {

    @NonNull
    public final MainTabContainerView tabBarView;

    @NonNull
    public final View tabBottomDivider;

    @NonNull
    public final FrameLayout tabContainer;

    @NonNull
    public final LinearLayout moreTab;

    /**
     * The three variable fields are not final and are not set in the constructor, so they are null
     * until assigned.
     */
    public MainActivity.TabListener tabListener;

    public MainActivity.ActivityHandler activityHandler;

    @NonNull
    public final LinearLayout exploreTab;

    @NonNull
    public final AppCompatTextView tabTitle;

    @NonNull
    public final LinearLayout searchTab;

    @NonNull
    public final AppCompatTextView tabSubtitle;

    @NonNull
    public final View tabDivider;

    @NonNull
    public final LinearLayout diaryTab;

    @NonNull
    public final LinearLayout homeTab;

    public CounterViewModel viewModel;

    @NonNull
    public final AppCompatImageView tabIconSecond;

    @NonNull
    public final LinearLayout settingsTab;

    @NonNull
    public final AppCompatTextView tabLabel;

    @NonNull
    public final LinearLayout addTab;

    @NonNull
    public final AppCompatImageView tabIcon;

    @NonNull
    public final LinearLayout profileTab;

    @NonNull
    public final View dividerView;

    /** The views under the names the impl reads them by. */
    public final LinearLayout actionItem102;
    public final LinearLayout actionItem103;
    public final LinearLayout actionItem104;
    public final LinearLayout actionItem105;
    public final LinearLayout actionItem106;
    public final LinearLayout actionItem107;
    public final LinearLayout actionItem108;
    public final AppCompatImageView actionItem101;
    /**
     * Like the action items above, these are aliases: centerTabIcon is the same object as
     * tabIconSecond, dailyTabText as tabTitle, and mineTabText as tabSubtitle.
     */
    public final AppCompatImageView centerTabIcon;
    public final AppCompatTextView dailyTabText;
    public final AppCompatTextView mineTabText;

    /**
     * Only tabBottomDivider, tabContainer, exploreTab, tabBarView, tabDivider, tabLabel and
     * dividerView get no alias field.
     */
    public MainActivityBinding(Object _bindingComponent, View _root
        , View tabBottomDivider, FrameLayout tabContainer, LinearLayout moreTab, LinearLayout exploreTab
        , LinearLayout searchTab, LinearLayout diaryTab, LinearLayout homeTab, LinearLayout settingsTab
        , LinearLayout addTab, LinearLayout profileTab, MainTabContainerView tabBarView
        , AppCompatImageView tabIconSecond, AppCompatImageView tabIcon, AppCompatTextView tabTitle
        , View tabDivider, AppCompatTextView tabSubtitle, AppCompatTextView tabLabel, View dividerView
    ) {
        // One local field id (0) is reserved for an observable.
        super(_bindingComponent, _root, 1);
        // Alias mapping: searchTab to actionItem102, homeTab to 103, diaryTab to 104, settingsTab
        // to 105, addTab to 106, profileTab to 107, moreTab to 108, and tabIcon to actionItem101.
        // All of these fields are final and each is assigned exactly once, so the order of
        // assignment has no effect.
        this.actionItem102 = searchTab;
        this.actionItem103 = homeTab;
        this.actionItem104 = diaryTab;
        this.actionItem105 = settingsTab;
        this.actionItem106 = addTab;
        this.actionItem107 = profileTab;
        this.actionItem101 = tabIcon;
        this.centerTabIcon = tabIconSecond;
        this.dailyTabText = tabTitle;
        this.mineTabText = tabSubtitle;
        this.actionItem108 = moreTab;
        this.tabBottomDivider = tabBottomDivider;
        this.tabContainer = tabContainer;
        this.moreTab = moreTab;
        this.exploreTab = exploreTab;
        this.searchTab = searchTab;
        this.diaryTab = diaryTab;
        this.homeTab = homeTab;
        this.settingsTab = settingsTab;
        this.addTab = addTab;
        this.profileTab = profileTab;
        this.tabBarView = tabBarView;
        this.tabIconSecond = tabIconSecond;
        this.tabIcon = tabIcon;
        this.tabTitle = tabTitle;
        this.tabDivider = tabDivider;
        this.tabSubtitle = tabSubtitle;
        this.tabLabel = tabLabel;
        this.dividerView = dividerView;
    }
}
