/*
 * Abstract holder for a result screen made of seven nested bindings: five tip items plus a
 * text-input header and a progress footer, all fixed at construction.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.fasting.CalorieCalculateViewModel;

public abstract class ResultBinding extends ViewDataBinding {
    public final ItemTipBinding firstItem;
    public final HorizontalProgressBinding footer;
    public final TextInputBinding header;
    public final ItemTipBinding secondItem;
    public final ItemTipBinding thirdItem;
    public final ItemTipBinding fourthItem;
    public final ItemTipBinding fifthItem;
    /**
     * Not final and not set by the constructor, so it stays null until assigned elsewhere.
     */
    public CalorieCalculateViewModel viewModel;

    public ResultBinding(Object obj, View view, ItemTipBinding itemTipBinding, ItemTipBinding itemTipBinding2, ItemTipBinding itemTipBinding3, ItemTipBinding itemTipBinding4, ItemTipBinding itemTipBinding5, TextInputBinding textInputBinding, HorizontalProgressBinding horizontalProgressBinding) {
        // Reserves eight observable field slots in ViewDataBinding for the concrete subclass.
        super(obj, view, 8);
        this.firstItem = itemTipBinding;
        this.secondItem = itemTipBinding2;
        this.thirdItem = itemTipBinding3;
        this.fourthItem = itemTipBinding4;
        this.fifthItem = itemTipBinding5;
        this.header = textInputBinding;
        this.footer = horizontalProgressBinding;
    }
}
