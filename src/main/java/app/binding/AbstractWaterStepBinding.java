/*
 * Holds the water and step card's views for data binding under two sets of names: six fields named
 * after the layout views, and five aliases that point at some of those same objects or at the
 * root. The constructor fills both sets from its arguments, so an alias and its source field
 * always hold one and the same view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractWaterStepBinding extends ViewDataBinding {
    public final View stepShapeBgView;

    public final TextView stepShapeSubtitleTv;

    public final TextView stepSubtitleTv;

    public final TextView waterReminderSubtitleTv;

    public final View waterShapeBgView;

    public final TextView waterSubtitleTv;

    /** The names the personal plan's water and step card (app.dashboard) reads the same views by. */
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;
    public final TextView valueView;
    public final View rootView;

    public AbstractWaterStepBinding(Object bindingComponent, View root,
            View stepShapeBgView,
            TextView stepShapeSubtitleTv,
            TextView stepSubtitleTv,
            TextView waterReminderSubtitleTv,
            View waterShapeBgView,
            TextView waterSubtitleTv) {
        // Zero local fields: this binding observes no data objects for change.
        super(bindingComponent, root, 0);
        this.stepShapeBgView = stepShapeBgView;
        this.stepShapeSubtitleTv = stepShapeSubtitleTv;
        this.stepSubtitleTv = stepSubtitleTv;
        this.waterReminderSubtitleTv = waterReminderSubtitleTv;
        this.waterShapeBgView = waterShapeBgView;
        this.waterSubtitleTv = waterSubtitleTv;
        // Aliases copy references, not views: titleView is stepShapeSubtitleTv and valueView is
        // waterSubtitleTv, so a change made through either name shows under both.
        this.titleView = stepShapeSubtitleTv;
        this.subtitleView = stepSubtitleTv;
        this.actionView = waterReminderSubtitleTv;
        this.valueView = waterSubtitleTv;
        this.rootView = root;
    }
}
