package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BasePopFoodNhfBinding extends ViewDataBinding {
    public final View createFoodBg;

    public final ImageView fsPopClose;

    public final View manualInputBg;

    public final View nhfScanDiv;

    public final ConstraintLayout popFoodNhfContent;

    public final FrameLayout rootLayout;

    public final View quickLogDiv;

    public final View scanBarBg;

    public BasePopFoodNhfBinding(Object bindingComponent, View root,
            View createFoodBg,
            ImageView fsPopClose,
            View manualInputBg,
            View nhfScanDiv,
            ConstraintLayout popFoodNhfContent,
            FrameLayout rootLayout,
            View quickLogDiv,
            View scanBarBg) {
        super(bindingComponent, root, 0);
        this.createFoodBg = createFoodBg;
        this.fsPopClose = fsPopClose;
        this.manualInputBg = manualInputBg;
        this.nhfScanDiv = nhfScanDiv;
        this.popFoodNhfContent = popFoodNhfContent;
        this.rootLayout = rootLayout;
        this.quickLogDiv = quickLogDiv;
        this.scanBarBg = scanBarBg;
    }
}
