package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.widget.e1_2
import app.actions.ClickAction
import app.util2.CalendarUtils
import app.binding.DebugPanelBindingBase
import app.clicks.ActionClickListener
import app.clicks.DebugHandlerListener
import app.clicks.DebugRouteListener
import app.clicks.DebugSwitchListener
import app.dialogs.CalorieGoalDialog
import app.dialogs.NotificationTurnOnFragment
import app.dialogs.PermissionDialog
import app.dialogs.ProtectedPermissionDialog
import app.dialogs.WhyNeedPermissionDialog
import app.listeners.IndexedClickListener
import app.listeners.ViewClickListener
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

	companion object {
		var firstOptionSelected: Boolean = false
		var secondOptionSelected: Boolean = false
		var exerciseSynced: Boolean = false
		val debugSwitchKey: String = StringDecoder.decode("", "")

		fun getPreferences(context: Context): SharedPreferences {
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

		binding?.actionItem?.setOnClickListener(ActionClickListener(this, 0))
		binding?.routeItem?.setOnClickListener(DebugRouteListener(this, 0))
		binding?.handlerItem?.setOnClickListener(DebugHandlerListener(this, 0))
		binding?.listenerItem?.setOnClickListener(ViewClickListener(this, 4))
		binding?.clickActionItem?.setOnClickListener(ClickAction(this, 6))

		binding?.settingSwitch?.run {
			val store = CalendarUtils.obtainStore("", "", applicationContext, SettingsStore.companion, applicationContext)
			val property = SettingsStore.delegates[89]
			val booleanValue: Boolean = store.flagB.getValue(store, property) as Boolean
			setCheckedImmediatelyNoEvent(booleanValue)
		}
		binding?.settingSwitch?.setOnCheckedChangeListener(DebugSwitchListener(this))

		binding?.secondActionItem?.setOnClickListener(ActionClickListener(this, 1))
		binding?.indexedItem?.setOnClickListener(IndexedClickListener(this, 5))
		binding?.secondRouteItem?.setOnClickListener(DebugRouteListener(this, 1))
		binding?.secondHandlerItem?.setOnClickListener(DebugHandlerListener(this, 1))

		binding?.rebuildDataButton?.setOnSafeClickListener {
			DataRebuildThread(WeakReference(this@CCDebugActivity.applicationContext)).start()
		}

		binding?.launchTaskButton?.setOnSafeClickListener {
			GlobalScope.launch(block = DebugCoroutineTask(this@CCDebugActivity, null) as suspend CoroutineScope.() -> Unit)
		}

		binding?.showDialogButton?.setOnSafeClickListener {
			val fragmentManager = supportFragmentManager
			when (binding?.dialogIndexInput?.text?.toString()) {
				StringDecoder.decode("", "") -> WhyNeedPermissionDialog.show(fragmentManager)
				StringDecoder.decode("", "") -> PermissionDialog.show(fragmentManager)
				StringDecoder.decode("", "") -> CalorieGoalDialog.show(fragmentManager, System.currentTimeMillis())
				StringDecoder.decode("", "") -> ProtectedPermissionDialog.show(fragmentManager)
				StringDecoder.decode("", "") -> NotificationTurnOnFragment.show(fragmentManager, System.currentTimeMillis(), true)
			}
		}

		binding?.debugModeSwitch?.apply {
			StringDecoder.decode("", "")
			val isDebug = getPreferences(this@CCDebugActivity).getBoolean(debugSwitchKey, false)
			isChecked = isDebug


			setOnCheckedChangeListener { _, _ ->
				if (isChecked) {
					getPreferences(this@CCDebugActivity).edit().putBoolean(debugSwitchKey, true).commit()
				} else {
					getPreferences(this@CCDebugActivity).edit().remove(debugSwitchKey).commit()
				}
			}
		}
	}

	fun resetDebugState(option: TimeOption) {
		val ordinal = option.ordinal
		if (ordinal == 0) {
			firstOptionSelected = true
		} else if (ordinal == 1) {
			secondOptionSelected = true
		} else if (ordinal == 2) {
			exerciseSynced = true
		}
		val reminders = ReminderIntents.instance
		ReminderIntents.cancelAll(this)
		reminders.intents.clear()
		val message = StringDecoder.decode("", "")
		StringDecoder.decode("", "")
		e1_2.n(message, 0)
	}


}
