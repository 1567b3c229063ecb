/*
 * Base for the premium banner page binding: the constructor stores its seven views, in argument
 * order, in final fields. It passes zero local fields up, so nothing here is observed, and any
 * text or image must be set by code that uses these fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/** The premium banner's page (fragment_premium_banner_item): its icon, texts, hints and two backgrounds. */
public abstract class BannerItemBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View firstHint;
    public final View secondHint;
    /**
     * Two separate background views, with A before B in the argument list.
     */
    public final View backgroundViewA;
    public final View backgroundViewB;

    public BannerItemBinding(Object bindingComponent, View root, AppCompatImageView iconView, TextView titleView,
            TextView subtitleView, View firstHint, View secondHint, View backgroundViewA, View backgroundViewB) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstHint = firstHint;
        this.secondHint = secondHint;
        this.backgroundViewA = backgroundViewA;
        this.backgroundViewB = backgroundViewB;
    }
}
