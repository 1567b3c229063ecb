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

    public AbstractWaterStepBinding(Object bindingComponent, View root,
            View stepShapeBgView,
            TextView stepShapeSubtitleTv,
            TextView stepSubtitleTv,
            TextView waterReminderSubtitleTv,
            View waterShapeBgView,
            TextView waterSubtitleTv) {
        super(bindingComponent, root, 0);
        this.stepShapeBgView = stepShapeBgView;
        this.stepShapeSubtitleTv = stepShapeSubtitleTv;
        this.stepSubtitleTv = stepSubtitleTv;
        this.waterReminderSubtitleTv = waterReminderSubtitleTv;
        this.waterShapeBgView = waterShapeBgView;
        this.waterSubtitleTv = waterSubtitleTv;
    }
}
