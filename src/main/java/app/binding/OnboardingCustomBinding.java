/*
 * Two-way binds a custom-entry onboarding card's EditText to the view model's inputText LiveData.
 * Model to view: executeBindings writes the LiveData value into the field when the value, the
 * model or the whole binding changes. View to model: textWatcher, attached on a full pass, copies
 * the typed text back into the LiveData. Bits: 0x1 inputText value changed, 0x2 view model
 * replaced, 0x4 full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapter;
import viewmodel.CustomCardViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class OnboardingCustomBinding extends CustomCardBaseBinding {

    public static final SparseIntArray VIEW_IDS;

    /**
     * Registered by TextBindingAdapter.setTextWatcher in executeBindings. It does nothing while
     * there is no view model or no inputText LiveData, so typed text is then kept nowhere.
     */
    public final InverseBindingListener textWatcher = new InverseBindingListener() {

        @Override
        public final void onChange() {
            // Inverse of data binding expression @{viewModel.inputText}:
            String inputFieldText = TextBindingAdapter.getText(inputField);
            // The model is read at each change, so a model swapped in later receives text typed
            // after the swap.
            CustomCardViewModel viewModel = OnboardingCustomBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelInputText = viewModel.inputText;
                if (viewModelInputText != null) {
                    viewModelInputText.setValue(inputFieldText);
                }
            }
        }
    };

    public long dirtyFlags;

    static {
        // Slot 0 is the root and slot 1 is the EditText; neither is listed here.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.status_bar_space, 2);
        VIEW_IDS.put(R.id.back_iv, 3);
        VIEW_IDS.put(R.id.tv_title, 4);
        VIEW_IDS.put(R.id.tv_skip, 5);
        VIEW_IDS.put(R.id.cbe_cus_card, 6);
        VIEW_IDS.put(R.id.cb_cus_need_tv, 7);
        VIEW_IDS.put(R.id.cbe_cus_desc, 8);
        VIEW_IDS.put(R.id.button_next, 9);
    }

    public OnboardingCustomBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private OnboardingCustomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass by position, not by name: back_iv becomes iconView,
        // button_next becomes titleView, cbe_cus_card becomes cardLayout, tv_skip becomes
        // captionView and tv_title becomes descView.
        super(bindingComponent, root, (AppCompatImageView) bindings[3]
                , (TextView) bindings[9]
                , (EditText) bindings[1]
                , (ConstraintLayout) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.dirtyFlags = 0xffffffffffffffffL;

        this.inputField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that makes executeBindings attach the text watcher.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the inputText LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelInputText(object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelInputText(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 29 sets a variable; other ids return false.
        if (29 == variableId) {
            this.viewModel = (CustomCardViewModel) value;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(29);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so changes made during the pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CustomCardViewModel viewModel = this.viewModel;
        MutableLiveData<String> viewModelInputText = null;
        String viewModelInputTextGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.inputText
            if (viewModel != null) {
                viewModelInputText = viewModel.inputText;
            }
            // Passing null drops the observer on a previous model's inputText.
            updateLiveDataRegistration(0, viewModelInputText);

            if (viewModelInputText != null) {
                // read viewModel.inputText.getValue()
                viewModelInputTextGetValue = viewModelInputText.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: flags of 0x1 after a LiveData change rewrite the text only, while flags of
            // 0x4 rewrite it and also attach the watcher. A missing model or value writes null.
            TextBindingAdapter.setText(this.inputField, viewModelInputTextGetValue);
        }
        // This is tested only on full invalidation, so the listener is not set again on each value
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            TextBindingAdapter.setTextWatcher(this.inputField, textWatcher);
        }
    }
}
