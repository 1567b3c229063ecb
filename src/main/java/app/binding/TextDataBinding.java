/*
 * Binds one string to a label. setVariable with id 4, or setText, stores the string and sets bit
 * 1, and invalidateAll sets bit 2. executeBindings writes the stored string to the label through
 * TextBindingAdapter.bindText when either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class TextDataBinding extends TextInputBinding {

   public long dirtyFlags;

   public TextDataBinding(final DataBindingComponent bindingComponent, final View view) {
      // With a null id map, only the two slots read below are used: 0 is the root ConstraintLayout
      // and 1 is the label.
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
   }

   // Receives the views mapped once from the layout root.
   private TextDataBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
      super(bindingComponent, view, (AppCompatTextView) bindings[1]);
      this.dirtyFlags = -1L;
      this.label.setTag((Object) null);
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
      boolean matched = true;
      boolean result;
      // Only id 4 is handled, and the value must be a String or the cast throws.
      if (4 == variableId) {
         this.setText((String) value);
         result = matched;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final void setText(final String text) {
      // The text is stored before bit 1 is set under the lock, so a bind that sees bit 1 also
      // reads the new text.
      this.text = text;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      notifyPropertyChanged(4);
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      String value = this.text;
      // Mask 3 covers both bits. After construction flags is 2, so the label is bound once even if
      // no text was set, and bindText then receives null.
      long changed = flags & 3L;
      if (changed != 0L) {
         TextBindingAdapter.bindText(this.label, value);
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
         // Assigns 2 instead of OR-ing; a pending bit 1 is dropped, but mask 3 still fires on bit
         // 2.
         this.dirtyFlags = 2L;
      }
      requestRebind();
   }
}
