/*
 * Abstract binding for a header with an image, a title, a subtitle and one included
 * ImageStateBinding, with a ProgressViewModel for subclasses to bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.config.ProgressViewModel;

public abstract class HeaderBinding extends ViewDataBinding {

    /** content: the view its impl reads under this name. */
    public final app.binding.ImageStateBinding content;

    public HeaderBinding(Object bindingComponent, View root, android.widget.ImageView imageView, android.widget.TextView titleText, app.binding.ImageStateBinding includedHeader, android.widget.TextView subtitleText) {
        // Reserves one observable local field slot.
        super(bindingComponent, root, 1);
        // content and includedHeader hold the same included binding, so either name reaches it.
        this.content = includedHeader;
        this.imageView = imageView;
        this.titleText = titleText;
        this.includedHeader = includedHeader;
        this.subtitleText = subtitleText;
    }

    public ProgressViewModel viewModel;

    public final android.widget.ImageView imageView;
    public final android.widget.TextView titleText;
    public final app.binding.ImageStateBinding includedHeader;
    public final android.widget.TextView subtitleText;
}
