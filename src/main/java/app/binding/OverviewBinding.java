package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.calorie.summary.FastingTimelineState;

/**
 * Abstract base for the overview card: nutrition text and view, a frame, and the target icon, text
 * and title.
 */
public abstract class OverviewBinding extends ViewDataBinding {
   /**
    * Mutable and null until assigned, unlike the view fields below, which are fixed at
    * construction.
    */
   public FastingTimelineState timelineStateSet;
   public final AppCompatTextView nutritionTextView;
   public final View nutritionView;
   public final FrameLayout ycFrame;
   public final AppCompatImageView targetEndIcon;
   public final AppCompatTextView targetTextView;
   public final AppCompatTextView targetTitleText;

   /** titleText: the view its impl reads under this name. */
    public final AppCompatTextView titleText;

    /** iconView: the view its impl reads under this name. */
    public final AppCompatImageView iconView;

    /** valueText: the view its impl reads under this name. */
    public final AppCompatTextView valueText;

    /** unitText: the view its impl reads under this name. */
    public final AppCompatTextView unitText;

    public OverviewBinding(final Object bindingComponent, final View root, final AppCompatTextView nutritionText, final View nutrition, final FrameLayout frame, final AppCompatImageView endIcon, final AppCompatTextView targetText, final AppCompatTextView targetTitle) {
      super(bindingComponent, root, 0);
        this.unitText = targetTitle;
        this.valueText = targetText;
        this.iconView = endIcon;
        this.titleText = nutritionText;
      this.nutritionTextView = nutritionText;
      this.nutritionView = nutrition;
      this.ycFrame = frame;
      this.targetEndIcon = endIcon;
      this.targetTextView = targetText;
      this.targetTitleText = targetTitle;
   }
}
