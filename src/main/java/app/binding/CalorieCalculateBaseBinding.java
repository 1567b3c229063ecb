/*
 * Holds, as final fields, seventeen references for a layout with a seek bar, bar marker views,
 * level texts and images, a title, a button and an included top layout binding, all supplied once
 * by a subclass constructor that resolves them from the mapped view array.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CalorieCalculateBaseBinding extends ViewDataBinding {
    public final View barPointFour;
    public final View barPointOne;
    public final View barPointThree;
    public final View barPointTwo;
    public final TextView buttonNext;
    public final View endBarView;
    public final AppCompatTextView guideTvTitle;
    public final AppCompatImageView ivLevel1;
    public final AppCompatImageView ivLevel2;
    public final AppCompatTextView levelContentTv;
    public final AppCompatTextView levelContentTvTwo;
    public final AppCompatSeekBar levelSeekBar;
    public final AppCompatTextView levelTitleTv;
    public final AppCompatTextView levelTitleTvTwo;
    public final View startBarView;
    /**
     * An included layout's binding, not a view; the subclass registers it as a contained binding
     * and forwards invalidation and lifecycle to it.
     */
    public final HorizontalProgressBinding topLayout;
    public final View vSeekbar;

    public CalorieCalculateBaseBinding(Object bindingComponent, View root, View barPointFour, View barPointOne, View barPointThree, View barPointTwo, TextView buttonNext, View endBarView, AppCompatTextView guideTvTitle, AppCompatImageView ivLevel1, AppCompatImageView ivLevel2, AppCompatTextView levelContentTv, AppCompatTextView levelContentTvTwo, AppCompatSeekBar levelSeekBar, AppCompatTextView levelTitleTv, AppCompatTextView levelTitleTvTwo, View startBarView, HorizontalProgressBinding topLayout, View vSeekbar) {
        // One local field slot is reserved; the subclass's onFieldChange treats slot 0 as
        // topLayout.
        super(bindingComponent, root, 1);
        this.barPointFour = barPointFour;
        this.barPointOne = barPointOne;
        this.barPointThree = barPointThree;
        this.barPointTwo = barPointTwo;
        this.buttonNext = buttonNext;
        this.endBarView = endBarView;
        this.guideTvTitle = guideTvTitle;
        this.ivLevel1 = ivLevel1;
        this.ivLevel2 = ivLevel2;
        this.levelContentTv = levelContentTv;
        this.levelContentTvTwo = levelContentTvTwo;
        this.levelSeekBar = levelSeekBar;
        this.levelTitleTv = levelTitleTv;
        this.levelTitleTvTwo = levelTitleTvTwo;
        this.startBarView = startBarView;
        this.topLayout = topLayout;
        this.vSeekbar = vSeekbar;
    }
}
