/*
 * Binds a card layout whose views carry no binding expressions. A static id-to-index map places
 * eight views in the bindings array, and the card, click view and description background go to
 * CardBinding2 while the rest are only cast. Dirty state is one long guarded by the instance lock;
 * invalidateAll marks it and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.Article;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class CardImageBinding extends CardBinding2 {
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1;
    public static final SparseIntArray sViewIdMap;

    static {
        // Indexes 1 to 7 must match the casts in the private constructor; with the root card at
        // index 0 this gives the 8 slots passed to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.parent_cl, 1);
        sViewIdMap.put(R.id.bg_iv, 2);
        sViewIdMap.put(R.id.cover_iv, 3);
        sViewIdMap.put(R.id.des_bg_view, 4);
        sViewIdMap.put(R.id.des_tv, 5);
        sViewIdMap.put(R.id.lock_iv, 6);
        sViewIdMap.put(R.id.click_view, 7);
    }
    public CardImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewIdMap));
    }

    private CardImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CardView) bindings[0], (View) bindings[7], (View) bindings[4]);
        // Mapped views that the base binding does not keep
        AppCompatImageView bgIv = (AppCompatImageView) bindings[2];
        AppCompatImageView coverIv = (AppCompatImageView) bindings[3];
        AppCompatTextView desTv = (AppCompatTextView) bindings[5];
        AppCompatImageView lockIv = (AppCompatImageView) bindings[6];
        ConstraintLayout parentCl = (ConstraintLayout) bindings[1];
        // mapBindings finds views through their tags, so the card's tag is cleared once mapping is
        // done; the root then carries this binding under R.id.dataBinding so it can be looked up
        // from the view.
        this.cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 12 is claimed, and any other id returns false; the cast throws
        // ClassCastException if the value is not an Article.
        if (12 != i) {
            return false;
        }
        Article article = (Article) obj;
        return true;
    }

    @Override
    public final void executeBindings() {
        // No view setters run here, so a pass simply clears the flags and hasPendingBindings turns
        // false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returning false means a field change never schedules a rebind.
        return false;
    }
}
