/*
 * Maps a layout with a switch, a login row and several text views into a binding. The public
 * constructor maps the view tree into a ten-slot array, and the private one casts each slot,
 * passing only slot 2 up to TwoViewBinding. No variable or observed field drives any view, so the
 * dirty-flag cycle only tracks whether invalidateAll has run since the last executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class GoogleFitBinding extends TwoViewBinding {

   /**
    * Maps layout ids to slots 1 to 9; slot 0, the root LinearLayout, is not listed here and is
    * read by position.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;


   static {
       GoogleFitBinding.viewIdMap.put(R.id.status_bar_space, 1);
       GoogleFitBinding.viewIdMap.put(R.id.action_bar_view, 2);

       GoogleFitBinding.viewIdMap.put(R.id.back_iv, 3);
       GoogleFitBinding.viewIdMap.put(R.id.title_tv, 4);

       GoogleFitBinding.viewIdMap.put(R.id.viewGoogleFit, 5);
       GoogleFitBinding.viewIdMap.put(R.id.tv_voice, 6);

       GoogleFitBinding.viewIdMap.put(R.id.switch_fit, 7);
       GoogleFitBinding.viewIdMap.put(R.id.loginWithGoogle, 8);

       GoogleFitBinding.viewIdMap.put(R.id.google_privacy_policy, 9);
   }

   public GoogleFitBinding(final DataBindingComponent bindingComponent, final View view) {
      // The size 10 is one above the highest slot index, 9.
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, GoogleFitBinding.viewIdMap));
   }

   // Receives the views mapped once from the layout root.
   private GoogleFitBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
      // Only slot 2, the action bar view, reaches the base class. The other casts just check each
      // view's type and throw ClassCastException if the layout holds a different class.
      super(bindingComponent, view, (View) bindings[2]);
      AppCompatImageView backIcon = (AppCompatImageView) bindings[3];
      TextView privacyPolicyText = (TextView) bindings[9];
      LinearLayoutCompat loginWithGoogleLayout = (LinearLayoutCompat) bindings[8];
      LinearLayout statusBarSpace = (LinearLayout) bindings[1];
      SwitchCompat fitSwitch = (SwitchCompat) bindings[7];
      AppCompatTextView titleText = (AppCompatTextView) bindings[4];
      TextView voiceText = (TextView) bindings[6];
      LinearLayoutCompat googleFitLayout = (LinearLayoutCompat) bindings[5];
      this.dirtyFlags = -1L;
      ((LinearLayout) bindings[0]).setTag((Object) null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(final int variableId, final Object value) {
      // Accepts every variable id and stores nothing, so callers always see true.
      return true;
   }

   @Override
   public final void executeBindings() {
      // Touches no views; it only clears the pending bits.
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
         // Bit 1 stands for the initial bind; hasPendingBindings reports true until
         // executeBindings clears it.
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }
}
