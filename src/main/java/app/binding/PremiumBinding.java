/*
 * Binds a screen with a banner, a recycler list and three clickable views. The view model's
 * cacheKeys and banners LiveData are observed as local fields 0 and 1, and their changes reach
 * onFieldChange and set bits 1 and 2. setVariable sets bit 4 for the view model, bit 8 for the
 * amount adapter and bit 16 for the listener, while invalidateAll sets bit 32. executeBindings
 * takes and clears these bits and updates only the views whose mask matches. Clicks go through
 * three ClickHandler objects to onClick, which forwards them to the listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickHandler;
import app.diary.PageIndicatorViewModel;
import app.velsavan.BannerAdapter;
import app.velsavan.PremiumAmountAdapter;
import app.model.CacheKey;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.PremiumActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.PremiumBanner;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.ShadowLayout;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.UnderLineTextView;

import java.util.List;

public final class PremiumBinding extends PremiumBannerBinding implements ClickHandler.ClickCallback {

   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Guarded by this object's lock: setters OR bits in and executeBindings swaps the whole value
    * to 0. Bit 16, set by setClickHandler, is not part of any mask that executeBindings tests.
    */
   public long dirtyFlags;
   /**
    * Created once in the constructor and attached as click listeners only during the initial bind.
    */
   public final ClickHandler restoreClickCallback;
   public final ClickHandler cancelClickCallback;
   public final ClickHandler payClickCallback;

   static {
       // Slots 6 to 17 come from view ids, while slots 0 to 5 are read by position. Slot 6, the
       // status bar view, is both listed here and passed to the base class.
       PremiumBinding.viewIdMap.put(R.id.status_bar_space, 6);
       PremiumBinding.viewIdMap.put(R.id.cl_pay, 7);
       PremiumBinding.viewIdMap.put(R.id.sp_title, 8);
       PremiumBinding.viewIdMap.put(R.id.tv_title_fasting, 9);
       PremiumBinding.viewIdMap.put(R.id.iv_r, 10);
       PremiumBinding.viewIdMap.put(R.id.tv_plus, 11);
       PremiumBinding.viewIdMap.put(R.id.sp_amount_top, 12);
       PremiumBinding.viewIdMap.put(R.id.sp_btn_top, 13);
       PremiumBinding.viewIdMap.put(R.id.sl_pay, 14);
       PremiumBinding.viewIdMap.put(R.id.tv_cancel_tip, 15);
       PremiumBinding.viewIdMap.put(R.id.sp_restore_top, 16);
       PremiumBinding.viewIdMap.put(R.id.sp_bottom, 17);
   }

   public PremiumBinding(final DataBindingComponent bindingComponent, final View view) {
      // 18 slots, one above the highest index, 17.
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, PremiumBinding.viewIdMap));
   }

   // Receives the views mapped once from the layout root.
   private PremiumBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
      // Arguments are slots 1, 3, 0, 5, 2, 6, 4: banner, title text, root, icon, recycler, status
      // bar and underline text, matched to the base constructor by position.
      super(bindingComponent, view, (PremiumBanner) bindings[1], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[5], (BindableRecyclerView) bindings[2], (View) bindings[6], (UnderLineTextView) bindings[4]);
      // These views are only type-checked by the casts and are not kept in any field.
      ConstraintLayout payLayout = (ConstraintLayout) bindings[7];
      AppCompatImageView rightImage = (AppCompatImageView) bindings[10];
      ShadowLayout payShadowLayout = (ShadowLayout) bindings[14];
      Space amountTopSpace = (Space) bindings[12];
      Space bottomSpace = (Space) bindings[17];
      Space buttonTopSpace = (Space) bindings[13];
      Space restoreTopSpace = (Space) bindings[16];
      Space titleSpace = (Space) bindings[8];
      AppCompatTextView cancelTipText = (AppCompatTextView) bindings[15];
      AppCompatTextView plusText = (AppCompatTextView) bindings[11];
      AppCompatTextView titleFastingText = (AppCompatTextView) bindings[9];
      this.dirtyFlags = -1L;
       // The six views that executeBindings writes have their tags cleared; the status bar view in
       // slot 6 does not.
       this.premiumBanner.setTag((Object) null);
      this.titleText.setTag((Object) null);
       this.container.setTag((Object) null);
       this.iconView.setTag((Object) null);
       this.recyclerView.setTag((Object) null);
       this.underlineText.setTag((Object) null);
      view.setTag(R.id.dataBinding, this);
      // Built before invalidateAll so the fields are set when the first bind (bit 32) attaches
      // them; ids 1, 2 and 3 are the values onClick switches on.
      this.restoreClickCallback = new ClickHandler(this, 2);
      this.cancelClickCallback = new ClickHandler(this, 3);
      this.payClickCallback = new ClickHandler(this, 1);
      this.invalidateAll();
   }

   /**
    * Local field 0 is the cacheKeys LiveData and field 1 is the banners LiveData, as registered in
    * executeBindings. Only fieldId 0 marks a bit, and a true result tells the base class that a
    * rebind is needed.
    */
   @Override
   public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      boolean changed = false;
      switch(localFieldId) {
      case 0:
         MutableLiveData cacheKeyData = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }
         break;
      case 1:
         MutableLiveData bannerData = (MutableLiveData) object;
         changed = this.onAmountChanged(fieldId);
      }

      return changed;
   }

   /**
    * Handles local field 1, the banners LiveData: fieldId 0 sets bit 2, and any other fieldId is
    * ignored and returns false.
    */
   public final boolean onAmountChanged(final int fieldId) {
      boolean changed;
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            changed = true;
         }
      } else {
         changed = false;
      }

      return changed;
   }

   @Override
   public final boolean setVariable(final int variableId, final Object value) {
      boolean matched = true;
      boolean result;
      // Id 29 stores the view model and sets bit 4, which masks 37, 38 and 39 include, so both
      // LiveData are re-registered from the new model. Ids 2 and 7 go through the setters below,
      // and any other id returns false.
      if (29 == variableId) {
         this.viewModel = (PageIndicatorViewModel) value;
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }
         notifyPropertyChanged(29);
         requestRebind();
         result = matched;
      } else if (2 == variableId) {
         this.setProfile((PremiumAmountAdapter) value);
         result = matched;
      } else if (7 == variableId) {
         this.setClickHandler((PremiumActivity.PremiumListener) value);
         result = matched;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Stores the adapter in the inherited dataHolder field and sets bit 8. Only mask 40 tests bit
    * 8, so the next bind reattaches the recycler adapter alone.
    */
   public final void setProfile(final PremiumAmountAdapter adapter) {
      this.dataHolder = adapter;
      synchronized (this) {
         this.dirtyFlags |= 8L;
      }
      notifyPropertyChanged(2);
      requestRebind();
   }

   /**
    * Bit 16 matches no mask in executeBindings; the stored listener is read only when onClick
    * runs, so a new one takes effect without any view update.
    */
   public final void setClickHandler(final PremiumActivity.PremiumListener listener) {
      this.premiumListener = listener;
      synchronized (this) {
         this.dirtyFlags |= 16L;
      }
      notifyPropertyChanged(7);
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Example: after setVariable(29, model), flags is 4. Then 39 & 4, 37 & 4 and 38 & 4 are
      // non-zero, so both LiveData are read and the banner and list are refreshed, while 40 & 4 is
      // 0, so the adapter is left alone.
      PageIndicatorViewModel model = this.viewModel;
      PremiumAmountAdapter adapter = this.dataHolder;
      List bannerList = null;
      List cacheKeyList;
      // 1: cache keys, 2: banners, 4: view model, 8: adapter, 32: initial binding
      if ((39L & flags) != 0L) {
         // Mask 37 is bits 1, 4 and 32. Registering cacheKeys as local field 0 makes its later
         // changes arrive in onFieldChange case 0.
         if ((flags & 37L) != 0L) {
            MutableLiveData<List<CacheKey>> cacheKeys;
            if (model != null) {
               cacheKeys = model.cacheKeys;
            } else {
               cacheKeys = null;
            }

            updateLiveDataRegistration(0, cacheKeys);
            if (cacheKeys != null) {
               // LiveData.getValue returns null before any value is set, and that null is passed
               // on to setViewData.
               cacheKeyList = cacheKeys.getValue();
            } else {
               cacheKeyList = null;
            }
         } else {
            cacheKeyList = null;
         }

         // Mask 38 is bits 2, 4 and 32; banners becomes local field 1, handled by onAmountChanged.
         if ((flags & 38L) != 0L) {
            MutableLiveData<List<BannerAdapter.BannerItem>> banners;
            if (model != null) {
               banners = model.banners;
            } else {
               banners = null;
            }

            updateLiveDataRegistration(1, banners);
            if (banners != null) {
               bannerList = banners.getValue();
            }
         }
      } else {
         cacheKeyList = null;
      }

      long adapterFlags = 40L & flags;
      // Mask 38 is a subset of 39, so whenever this runs the banners were just read above;
      // bannerList is null here only when the model or its value is null.
      if ((38L & flags) != 0L) {
          this.premiumBanner.setViewData(bannerList);
      }

      // Only the initial bind installs listeners. invalidateAll sets bit 32, which is in every
      // mask, so that first pass also reads both LiveData and applies the adapter.
      if ((32L & flags) != 0L) {
          this.titleText.setOnClickListener(this.payClickCallback);
          this.iconView.setOnClickListener(this.cancelClickCallback);
          this.underlineText.setOnClickListener(this.restoreClickCallback);
      }

      if (adapterFlags != 0L) {
          // adapter is still null if setProfile was never called, and it is passed on as is.
          BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, adapter);
      }

      // Same mask 37 as the cache-key read above, so cacheKeyList here is the value just read or
      // null.
      if ((flags & 37L) != 0L) {
          this.recyclerView.setViewData(cacheKeyList);
      }
   }

   @Override
   public final void onClick(final int sourceId) {
      // Each case forwards to the stored listener with the clicked view and a position: pay (1)
      // with titleText and 1, restore (2) with underlineText and 2, cancel (3) with iconView and
      // 0. With no listener the click is dropped.
      boolean hasListener = false;
      PremiumActivity.ClickHandler listener;
      switch(sourceId) {
      case 1:
         listener = this.premiumListener;
         if (listener != null) {
            hasListener = true;
         }

         if (hasListener) {
            listener.onItemClick(this.titleText, 1);
            return;
         }
         break;
      case 2:
         listener = this.premiumListener;
         if (listener != null) {
            hasListener = true;
         }

         if (hasListener) {
            listener.onItemClick(this.underlineText, 2);
            return;
         }
         break;
      case 3:
         listener = this.premiumListener;
         if (listener != null) {
            hasListener = true;
         }

         if (hasListener) {
            listener.onItemClick(this.iconView, 0);
         }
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
         // Assigns 32 rather than OR-ing; since 32 is in every mask tested, the next pass redoes
         // all work and no earlier bit is lost in effect.
         this.dirtyFlags = 32L;
      }
      requestRebind();
   }
}
