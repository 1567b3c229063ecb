/*
 * Maps a layout with a toolbar, a close icon, two images and title and value texts into an
 * eleven-slot array. The base class PlainBinding2 receives only the component and root view, so
 * the mapped views are cast and then kept nowhere. No variable or observed field updates any view:
 * invalidateAll sets one bit and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class ShareImageBinding extends PlainBinding2 {

   /**
    * Slots 1 to 10 come from view ids; slot 0, the root ConstraintLayout, is read by position.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
       ShareImageBinding.viewIdMap.put(R.id.status_bar_space, 1);
       ShareImageBinding.viewIdMap.put(R.id.ll_toolbar, 2);
       ShareImageBinding.viewIdMap.put(R.id.iv_close, 3);
       ShareImageBinding.viewIdMap.put(R.id.cl_content, 4);

       ShareImageBinding.viewIdMap.put(R.id.space_iv_top, 5);
       ShareImageBinding.viewIdMap.put(R.id.iv_pic_phone, 6);

       ShareImageBinding.viewIdMap.put(R.id.iv_pic, 7);
       ShareImageBinding.viewIdMap.put(R.id.tv_title, 8);

       ShareImageBinding.viewIdMap.put(R.id.tv_value, 9);
       ShareImageBinding.viewIdMap.put(R.id.space_iv_pic_bottom, 10);
   }

   public ShareImageBinding(final DataBindingComponent bindingComponent, final View view) {
      // 11 slots, one more than the highest index, 10.
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, ShareImageBinding.viewIdMap));
   }

   // Receives the views mapped once from the layout root.
   private ShareImageBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
      // The casts below throw ClassCastException if a mapped view is of another class, which ties
      // this binding to that layout's view types.
      super(bindingComponent, view);
      ConstraintLayout contentLayout = (ConstraintLayout) bindings[4];
      AppCompatImageView closeIcon = (AppCompatImageView) bindings[3];
      AppCompatImageView picImage = (AppCompatImageView) bindings[7];
      AppCompatImageView picPhoneImage = (AppCompatImageView) bindings[6];
      LinearLayout toolbarLayout = (LinearLayout) bindings[2];
      Space picBottomSpace = (Space) bindings[10];
      Space imageTopSpace = (Space) bindings[5];
      LinearLayout statusBarSpace = (LinearLayout) bindings[1];
      AppCompatTextView titleText = (AppCompatTextView) bindings[8];
      AppCompatTextView valueText = (AppCompatTextView) bindings[9];
      this.dirtyFlags = -1L;
      ((ConstraintLayout) bindings[0]).setTag((Object) null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(final int variableId, final Object value) {
      // Returns true for every id and ignores the value.
      return true;
   }

   @Override
   public final void executeBindings() {
      // Clears the bit set by invalidateAll; no view is written.
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         boolean pending;
         if (this.dirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // hasPendingBindings reports true from here until the next executeBindings.
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }
}
