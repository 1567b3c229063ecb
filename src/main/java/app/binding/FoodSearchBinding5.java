/*
 * Binds a food-search screen with two text inputs, a result text and a recycler list to a
 * CalorieViewModel and a ModelHolder. Setting either variable, or a change in one of four observed
 * LiveData fields, sets a bit in dirtyFlags. executeBindings then takes and clears the bits,
 * re-registers and reads only the LiveData whose masks match, and pushes those values into the
 * views. Two inverse listeners carry edits from the inputs back into the view model's firstText
 * and secondText, closing the two-way loop.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapter;
import app.model3.CalorieViewModel;
import app.model3.ModelHolder;
import app.model3.RecordData;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

import java.util.List;

public final class FoodSearchBinding5 extends AbstractFoodSearchBinding {

    /**
     * Kept in this class rather than the superclass, and assigned from slot 4 in the constructor.
     */
    public final BindableRecyclerView resultsList;
    // field value is dirty
    public long dirtyFlags = -1;

    public FoodSearchBinding5(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Five slots and no id table: all five views are located through the layout's binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    // Maps the layout's views once and hands them on.
    private FoodSearchBinding5(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (EditText) bindings[3],
                (EditText) bindings[2],
                (TextView) bindings[1]
        );
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        // Assigned after super() returns because the superclass constructor receives only the
        // other three views.
        this.resultsList = (BindableRecyclerView) bindings[4];
        this.resultsList.setTag(null);
        this.resultView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts the first full rebind, so the text watchers and adapter are installed before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit map: 1, 2, 4 and 8 mark changes in LiveData slots 0 to 3 (firstText, secondText,
            // items, resultText), 0x10 a new view model, 0x20 a new ModelHolder and 0x40 a full
            // invalidation.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final boolean setVariable(final int flags, final Object fieldRef) {
        boolean domainAssociation;
        switch (flags) {
            case 29:
                this.browseDomainLiveData = (CalorieViewModel) fieldRef;
                synchronized (this) {
                    dirtyFlags |= 0x10;
                }
                notifyPropertyChanged(29);
                requestRebind();
                domainAssociation = true;
                break;

            case 1:
                javaStartRoutine((ModelHolder) fieldRef);
                domainAssociation = true;
                break;

            default:
                domainAssociation = false;
                break;
        }
        return domainAssociation;
    }

    @Override
    public final boolean onFieldChange(final int associationCode, final Object o, final int dependencyTag) {
        switch (associationCode) {
            case 0: {
                final MutableLiveData textLive = (MutableLiveData) o;
                if (dependencyTag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }

            // Slot 1 is registered against secondText, so a change here sets bit 2.
            case 1: {
                final MutableLiveData textLive1 = (MutableLiveData) o;
                return onChangeTextLive1(dependencyTag);
            }

            case 2: {
                final MutableLiveData listLive = (MutableLiveData) o;
                return onChangeListLive(dependencyTag);
            }

            // Slot 3 holds resultText; a change sets bit 8.
            case 3: {
                final MutableLiveData titleLive = (MutableLiveData) o;
                return onChangeTitleLive(dependencyTag);
            }

            default:
                return false;
        }
    }

    public final boolean onChangeTextLive1(final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeListLive(final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeTitleLive(final int associationCode) {
        switch (associationCode) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
        }
        return false;
    }

    /**
     * Stores the ModelHolder, sets bit 0x20 and requests a rebind, which later reattaches the list
     * adapter.
     */
    public final void javaStartRoutine(final ModelHolder configToken) {
        this.configToken = configToken;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a change that arrives during
            // binding is kept for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        final CalorieViewModel browseDomainLiveData = this.browseDomainLiveData;
        MutableLiveData<List<RecordData>> listLive = null;
        final ModelHolder configToken = this.configToken;
        MutableLiveData<String> title = null;
        MutableLiveData<String> textLive = null;
        String textLiveGetTextRuleType = null;
        MutableLiveData<String> titleLive = null;
        String titleLiveGetTitleRuleType = null;
        String resultTextValue = null;
        List<RecordData> getListLiveValue = null;
        // 0x5f covers every bit except 0x20, which needs no LiveData, so a ModelHolder change on
        // its own skips all four reads.
        if ((0x5f & flags) != 0) {


            // 0x51 combines firstText, the view-model bit and full invalidation. Registration is
            // redone even when the view model is null, passing null and so dropping the old
            // observer.
            if ((flags & 0x51) != 0) {
                if (browseDomainLiveData != null) {
                    textLive = browseDomainLiveData.firstText;
                }
                super.updateLiveDataRegistration(0, textLive);


                if (textLive != null) {
                    textLiveGetTextRuleType = textLive.getValue();
                }
            }
            if ((flags & 0x52) != 0) {
                if (browseDomainLiveData != null) {
                    titleLive = browseDomainLiveData.secondText;
                }
                super.updateLiveDataRegistration(1, titleLive);


                if (titleLive != null) {
                    titleLiveGetTitleRuleType = titleLive.getValue();
                }
            }
            // Example: if only the items LiveData fires, flags is 4, so only this block and the
            // setViewData step below run; the inputs, result text and adapter are left alone.
            if ((flags & 0x54) != 0) {
                if (browseDomainLiveData != null) {
                    listLive = browseDomainLiveData.items;
                }
                super.updateLiveDataRegistration(2, listLive);


                if (listLive != null) {
                    getListLiveValue = listLive.getValue();
                }
            }
            if ((flags & 0x58) != 0) {
                if (browseDomainLiveData != null) {
                    title = browseDomainLiveData.resultText;
                }
                super.updateLiveDataRegistration(3, title);


                if (title != null) {
                    resultTextValue = title.getValue();

                }
            }
        }
        if ((0x51 & flags) != 0) {
            TextBindingAdapter.setText(this.firstInput, textLiveGetTextRuleType);
        }
        // 0x40 is set only by invalidateAll, so the text watchers are attached on a full rebind,
        // not on every value change.
        if ((0x40 & flags) != 0) {
            TextBindingAdapter.setTextWatcher(this.firstInput, this.firstTextListener);
            TextBindingAdapter.setTextWatcher(this.secondInput, this.secondTextListener);
        }
        if ((0x52 & flags) != 0) {
            TextBindingAdapter.setText(this.secondInput, titleLiveGetTitleRuleType);
        }
        // Runs before setViewData below, so when both bits are set the adapter is replaced before
        // the list is passed in.
        if ((0x60 & flags) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.resultsList, configToken);
        }
        // getListLiveValue is null when there is no view model or no list yet, and is passed
        // through as is.
        if ((0x54 & flags) != 0) {
            this.resultsList.setViewData(getListLiveValue);
        }
        if ((flags & 0x58) != 0) {
            TextBindingAdapter.setText(this.resultView, resultTextValue);
        }
    }

    /**
     * Inverse of the firstText binding: copies the first input's text into firstText, and does
     * nothing while no view model is set. Instance initializers run before the constructor body,
     * so this listener exists before the first rebind installs it.
     */
    public final InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String textRuleTypeFirstInput = TextBindingAdapter.getText(firstInput);

            final CalorieViewModel javaStartRoutine1 = browseDomainLiveData;

            final boolean javaStartRoutine2 = javaStartRoutine1 != null;
            if (javaStartRoutine2) {
                final MutableLiveData<String> textLive = javaStartRoutine1.firstText;

                final boolean textRuleLive = textLive != null;
                if (textRuleLive) {
                    textLive.setValue(textRuleTypeFirstInput);
                }
            }
        }
    };
    /**
     * Same path for the second input and secondText; the local boolean shadows the
     * browseDomainLiveData field only inside this method.
     */
    public final InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String titleRuleTypeSecondInput = TextBindingAdapter.getText(secondInput);

            final CalorieViewModel domainLiveData = browseDomainLiveData;

            final boolean browseDomainLiveData = domainLiveData != null;
            if (browseDomainLiveData) {
                final MutableLiveData<String> titleLive = domainLiveData.secondText;

                final boolean titleLiveTitleLiveTitleRuleTypeTitleLiveTitleRuleType = titleLive != null;
                if (titleLiveTitleLiveTitleRuleTypeTitleLiveTitleRuleType) {
                    titleLive.setValue(titleRuleTypeSecondInput);
                }
            }
        }
    };
}
