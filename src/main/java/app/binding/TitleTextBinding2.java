/*
 * Holds one AppCompatTextView and a public LogSetting field, which SingleTextItemBinding reads
 * when binding. No observable local fields are declared.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.config.LogSetting;

public abstract class TitleTextBinding2 extends ViewDataBinding {

    public final AppCompatTextView textView;

    public LogSetting logSetting;

    public TitleTextBinding2(Object _bindingComponent, View _root, AppCompatTextView _textView) {
        super(_bindingComponent, _root, 0);
        this.textView = _textView;
    }
}
