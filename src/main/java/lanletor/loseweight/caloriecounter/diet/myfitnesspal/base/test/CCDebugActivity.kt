/*
 * Debug screen that wires the buttons and switches of its bound layout to test actions, with ids
 * naming notifications, full-screen ads, step data and dialogs. Several buttons share a few
 * listener classes told apart by an integer code, so the same class with a different code triggers
 * a different action. The companion object holds process-wide flags that resetDebugState sets, and
 * a preferences accessor that a switch reads for its initial state and writes when toggled.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.widget.e1_2
import app.clicks.ActionClickListener as ClickAction
import app.util2.CalendarUtils
import app.binding.DebugPanelBindingBase
import app.dialogs.CalorieGoalDialog
import app.dialogs.NotificationTurnOnFragment
import app.dialogs.PermissionDialog
import app.dialogs.ProtectedPermissionDialog
import app.dialogs.WhyNeedPermissionDialog
import app.click.ClickRouter as IndexedClickListener
import app.click.ClickDispatcher2 as ViewClickListener
import app.model.ui.TimeOption
import app.oldstore.SettingsStore
import app.prefs.ReminderIntents
import app.stepcounter.utils.DataRebuildThread
import strings.StringDecoder
import app.util2.setOnSafeClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CCDebugActivity : BaseActivity<BaseViewModel, DebugPanelBindingBase>() {

	/**
	 * Companion fields are shared by every instance of this screen for the life of the process.
	 */
	companion object {
		var firstOptionSelected: Boolean = false
		var secondOptionSelected: Boolean = false
		var exerciseSynced: Boolean = false
		val debugSwitchKey: String = StringDecoder.decode("", "")

		fun getPreferences(context: Context): SharedPreferences {
			// Mode 0 is Context.MODE_PRIVATE.
			return context.getSharedPreferences(StringDecoder.decode("", ""), 0)
		}
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_caloriecounter_debug
	}

	override fun getViewModelClass(): Class<BaseViewModel> {
		return BaseViewModel::class.java
	}

	override fun onBound() {

		// Each listener class takes this activity and an integer that selects its action.
		binding?.btnSkipGuide?.setOnClickListener(ActionClickListener(this, 0))
		binding?.btnShowLunchNotification?.setOnClickListener(DebugRouteListener(this, 0))
		binding?.btnShowDinnerNotification?.setOnClickListener(DebugHandlerListener(this, 0))
		binding?.btnShowBreakfastNotification?.setOnClickListener(ViewClickListener(this, 4))
		binding?.btnShowWaterNotification?.setOnClickListener(ClickAction(this, 6))

		binding?.sbDebugStep?.run {
			val booleanValue: Boolean = SettingsStore.get(applicationContext).thirtyThirdFlag
			setCheckedImmediatelyNoEvent(booleanValue)
		}
		// The listener is attached only after the stored value has been applied, so restoring it
		// cannot reach DebugSwitchListener.
		binding?.sbDebugStep?.setOnCheckedChangeListener(DebugSwitchListener(this))

		binding?.btnShowAllNotificationContent?.setOnClickListener(ActionClickListener(this, 1))
		binding?.btnLoadAllFullAdExceptSplash?.setOnClickListener(IndexedClickListener(this, 5))
		binding?.btnLoadFoodFullAd?.setOnClickListener(DebugRouteListener(this, 1))
		binding?.btnLoadActivityFullAd?.setOnClickListener(DebugHandlerListener(this, 1))

		binding?.btnGenerateStepData?.setOnSafeClickListener {
			// The thread gets only a weak reference to the application context.
			DataRebuildThread(WeakReference(this@CCDebugActivity.applicationContext)).start()
		}

		binding?.btnAddStepWithData?.setOnSafeClickListener {
			// Runs in GlobalScope, so the work is not cancelled when this activity is destroyed.
			GlobalScope.launch(block = CCDebugStepUpdate(this@CCDebugActivity, null) as suspend CoroutineScope.() -> Unit)
		}

		binding?.btnShowTypeDialog?.setOnSafeClickListener {
			val fragmentManager = supportFragmentManager
			// Text matching none of the names opens no dialog.
			when (binding?.etDialogType?.text?.toString()) {
				StringDecoder.decode("", "") -> CalorieGoalDialog.show(fragmentManager)
				StringDecoder.decode("", "") -> PermissionDialog.show(fragmentManager)
				StringDecoder.decode("", "") -> WhyNeedPermissionDialog.show(fragmentManager, System.currentTimeMillis())
				StringDecoder.decode("", "") -> NotificationTurnOnFragment.show(fragmentManager)
				StringDecoder.decode("", "") -> ProtectedPermissionDialog.show(fragmentManager, System.currentTimeMillis(), true)
			}
		}

		binding?.awsOnlySwitch?.apply {
			StringDecoder.decode("", "")
			// A missing key reads as false, so the switch starts off until it has been turned on.
			val isDebug = getPreferences(this@CCDebugActivity).getBoolean(debugSwitchKey, false)
			isChecked = isDebug


			// The handler reads the switch's own isChecked rather than its arguments; turning it
			// off removes the key instead of storing false, which reads the same through the false
			// default, and commit writes synchronously.
			setOnCheckedChangeListener { _, _ ->
				if (isChecked) {
					getPreferences(this@CCDebugActivity).edit().putBoolean(debugSwitchKey, true).commit()
				} else {
					getPreferences(this@CCDebugActivity).edit().remove(debugSwitchKey).commit()
				}
			}
		}
	}

	/**
	 * Sets the flag matching the option's ordinal 0, 1 or 2; any other ordinal sets no flag but
	 * still cancels the reminders.
	 */
	fun resetDebugState(option: TimeOption) {
		val ordinal = option.ordinal
		if (ordinal == 0) {
			firstOptionSelected = true
		} else if (ordinal == 1) {
			secondOptionSelected = true
		} else if (ordinal == 2) {
			exerciseSynced = true
		}
		// Reminders are cancelled through ReminderIntents first, and then the instance's intent
		// list is emptied.
		val reminders = ReminderIntents.instance
		ReminderIntents.cancelAll(this)
		reminders.intents.clear()
		val message = StringDecoder.decode("", "")
		StringDecoder.decode("", "")
		e1_2.n(message, 0)
	}


}
