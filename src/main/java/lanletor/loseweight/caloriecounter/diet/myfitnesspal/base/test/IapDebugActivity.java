/*
 * Debug screen with one switch that shows and edits a stored debug flag. onBound reads the flag
 * from a SettingsStore obtained with the application context and sets the switch to it. It then
 * attaches ToggleListener to handle later changes.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test;

import android.content.Context;

import app.binding.SwitchButtonBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SwitchButton;

import app.oldstore.SettingsStore;

public final class IapDebugActivity extends BaseActivity<BaseViewModel, SwitchButtonBinding> {

   public static final int stable;

   static {
      stable = 0;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.activity_iap_debug;
   }

   @Override
   public final void onBound() {
      // Before binding, or when the layout has no toggle, the screen sets up nothing.
      SwitchButtonBinding binding = this.binding;
      if (binding != null) {
         SwitchButton toggle = binding.toggleSwitch;
         if (toggle != null) {
            SettingsStore.Companion factory = SettingsStore.Companion;
            Context applicationContext = FastingApp.getInstance().getApplicationContext();
            SettingsStore store = StoreAccess.obtain("L2E8dApuKkE4cFRhAnAhbhx0U24kZX4pGmFDcFtpNGEdaSBuIG8jdC14dA==", "437WQJvS",
                  applicationContext, factory, applicationContext);
            // The initial state is applied before the listener is attached, so loading the stored
            // flag cannot reach ToggleListener.
            toggle.setCheckedImmediatelyNoEvent(store.getIapDebugFlag());
            toggle.setOnCheckedChangeListener(new ToggleListener());
         }
      }

   }

   @Override
   public final Class<BaseViewModel> getViewModelClass() {
      return BaseViewModel.class;
   }
}
