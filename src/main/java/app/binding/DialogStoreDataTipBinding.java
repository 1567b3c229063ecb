/*
 * Inflates the store-data tip layout through DataBindingUtil and exposes only its root; no data is
 * observed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

/** The store-data tip dialog (dialog_store_data_tip): the dialog shows its root. */
public abstract class DialogStoreDataTipBinding extends ViewDataBinding {
    public DialogStoreDataTipBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static DialogStoreDataTipBinding inflate(LayoutInflater inflater) {
        // A null parent and false for attach give a detached root, which the caller must place
        // itself, for example as a dialog's content.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_store_data_tip, null, false);
    }
}
