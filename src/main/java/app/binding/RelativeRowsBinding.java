/*
 * Holds two RelativeLayout containers, three LinearLayout rows and a divider view for a layout
 * that binds no variables; a subclass passes the mapped views in through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeRowsBinding extends ViewDataBinding {
    public final RelativeLayout leftContainer;
    public final RelativeLayout rightContainer;
    public final LinearLayout topRow;
    public final LinearLayout middleRow;
    public final LinearLayout bottomRow;
    public final View divider;

    public RelativeRowsBinding(Object bindingComponent, View root
            , RelativeLayout leftContainer, RelativeLayout rightContainer, LinearLayout topRow, LinearLayout middleRow
            , LinearLayout bottomRow, View divider
    ) {
        // With zero tracked local fields, no change notices reach this binding.
        super(bindingComponent, root, 0);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.topRow = topRow;
        this.middleRow = middleRow;
        this.bottomRow = bottomRow;
        this.divider = divider;
    }
}
