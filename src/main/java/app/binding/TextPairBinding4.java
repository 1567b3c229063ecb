/*
 * Abstract data-binding holder for a layout with a title and a subtitle text view, stored as the
 * constructor receives them. It declares no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding4 extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public TextPairBinding4(Object bindingComponent, View root, AppCompatTextView titleText,
            AppCompatTextView subtitleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
