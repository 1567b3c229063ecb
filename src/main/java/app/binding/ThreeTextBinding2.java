/*
 * Base binding for a layout with title, subtitle and hint text views, stored as given, with no
 * observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

    public abstract class ThreeTextBinding2 extends ViewDataBinding {


        public final AppCompatTextView hintView;
        public final AppCompatTextView subtitleView;
        public final AppCompatTextView titleView;

        /**
         * All three parameters share one type, so swapped arguments compile, and the order must
         * stay title, subtitle, hint.
         */
        public ThreeTextBinding2(Object _bindingComponent, View _root, AppCompatTextView
            titleView, AppCompatTextView subtitleView, AppCompatTextView hintView) {
            super(_bindingComponent, _root, 0);
            this.titleView = titleView;
            this.subtitleView = subtitleView;
            this.hintView = hintView;
        }

    }
