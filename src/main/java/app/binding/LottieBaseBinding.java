/*
 * Abstract base for layouts built around an animation view, with two constructors. One pairs a
 * LottieAnimationView with a LinearLayout kept in extraData; the other takes only a FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends ViewDataBinding {
    /**
     * Only the first constructor sets this field, so through the second it stays null.
     */
    public Object extraData;
    public final View lottieView;

    public LottieBaseBinding(Object _bindingComponent, View _root, LottieAnimationView lottieView, LinearLayout extraData) {
        super(_bindingComponent, _root, 0);
        this.lottieView = lottieView;
        this.extraData = extraData;
    }

    public LottieBaseBinding(Object _bindingComponent, View _root, FrameLayout lottieView) {
        super(_bindingComponent, _root, 0);
        this.lottieView = lottieView;
    }
}
