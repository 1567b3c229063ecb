/*
 * Holds a card view plus two plain views placed above and below it for a layout bound through data
 * binding, with zero observable fields for the base class.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding2 extends ViewDataBinding {

    public final CardView cardView;

    public final View viewBottom;

    public final View viewTop;

    /**
     * The top view comes before the bottom view in the parameter list, so callers must keep that
     * order.
     */
    public CardBinding2(Object _bindingComponent, View _root, CardView cardView, View viewTop, View viewBottom) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.viewTop = viewTop;
        this.viewBottom = viewBottom;
    }
}
