/*
 * Exposes one RecyclerView from an inflated layout; the 0 passed to the base class means no
 * observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    public final RecyclerView rvList;

    public RecyclerBinding2(Object _bindingComponent, View _root
            , RecyclerView rvList) {
        super(_bindingComponent, _root, 0);
        this.rvList = rvList;
    }
}
