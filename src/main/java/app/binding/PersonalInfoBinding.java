/*
 * Concrete binding for a personal information screen that only locates its views; it binds no
 * variables and writes nothing to them. The constructor maps 19 slots using sViewsWithIds and
 * passes sixteen of them to LayoutDetailsBinding. It then clears the root's tag, stores itself on
 * the root and marks itself dirty. The id map lists each row container just before its text view,
 * such as ll_gender in slot 5 and tv_gender in slot 6.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class PersonalInfoBinding extends LayoutDetailsBinding {

    /**
     * Starts at -1; the constructor's invalidateAll sets it to 0x1 and executeBindings clears it
     * to 0.
     */
    public long mDirtyFlags = -1;

    public PersonalInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root in slot 0 plus the eighteen ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private PersonalInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor, not slot order. Slot 2 is action_bar_view and
        // slot 3 is back_iv. After them come the row layouts in slots 7, 13, 5, 15, 11, 9 and 17,
        // then their texts in slots 8, 14, 6, 16, 12, 10 and 18, each set in alphabetical order of
        // id: birthday, fat percentage, gender, goal, height, start weight, target weight. Slots 1
        // and 4, status_bar_space and title_tv, are mapped but not handed on.
        super(bindingComponent, root, (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // There is no nested binding, so only the own flag decides.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1;
            }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_space, 1);
        sViewsWithIds.put(R.id.action_bar_view, 2);
        sViewsWithIds.put(R.id.back_iv, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.ll_gender, 5);
        sViewsWithIds.put(R.id.tv_gender, 6);
        sViewsWithIds.put(R.id.ll_birthday, 7);
        sViewsWithIds.put(R.id.tv_birthday, 8);
        sViewsWithIds.put(R.id.ll_start_weight, 9);
        sViewsWithIds.put(R.id.tv_start_weight, 10);
        sViewsWithIds.put(R.id.ll_height, 11);
        sViewsWithIds.put(R.id.tv_height, 12);
        sViewsWithIds.put(R.id.ll_fat_percentage, 13);
        sViewsWithIds.put(R.id.tv_fat_percentage, 14);
        sViewsWithIds.put(R.id.ll_goal, 15);
        sViewsWithIds.put(R.id.tv_goal, 16);
        sViewsWithIds.put(R.id.ll_target_weight, 17);
        sViewsWithIds.put(R.id.tv_target_weight, 18);
    }
}
