/*
 * Declares, as an abstract ViewDataBinding, a list screen made of an included text-input header
 * binding, a Lottie loading animation, a bindable RecyclerView, a divider and an arrow icon. It
 * also holds two non-final variable fields, a list presenter and an action callback, which stay
 * null until assigned. Two local field slots are reserved for observables that a subclass may
 * register.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

import app.presenter.ListPresenter;
import app.weightprogress.ActionCallback;

@SuppressWarnings("all")
public abstract class LottieListBinding extends ViewDataBinding {

    /**
     * Not final and not set by the constructor, so it is null until assigned.
     */
    public ListPresenter listPresenter;

    /**
     * The binding of an included layout, not a plain view; rebinding it is a separate step.
     */
    @NonNull
    public final TextInputBinding headerBinding;

    public ActionCallback itemAdapter;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final BindableRecyclerView listView;

    @NonNull
    public final View emptyDivider;

    @NonNull
    public final AppCompatImageView arrowIcon;

    public LottieListBinding(Object _bindingComponent, View _root
        , View emptyDivider, AppCompatImageView arrowIcon, TextInputBinding headerBinding
        , LottieAnimationView loadingAnimation, BindableRecyclerView listView
    ) {
        // 2 reserves local field ids 0 and 1 for observables watched by a subclass.
        super(_bindingComponent, _root, 2);
        this.emptyDivider = emptyDivider;
        this.arrowIcon = arrowIcon;
        this.headerBinding = headerBinding;
        this.loadingAnimation = loadingAnimation;
        this.listView = listView;
    }
}
