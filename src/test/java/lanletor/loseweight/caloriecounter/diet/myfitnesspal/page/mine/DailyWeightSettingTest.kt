package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.binding.WeightInfoBinding
import app.click.ClickRouter
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.dialogs.CalorieGoalListDialog
import app.weightchart.FailureCallbackInvoker
import app.weightchart.ItemSelectionHandler
import app.weightchart.WeightSaveListener
import datastore.StoreContext
import java.io.File
import kotlin.jvm.internal.Ref
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DailyWeightSettingTest {
    // Each row of the daily weight page opens its own value: the goal row the goal-type list, the height row the
    // height picker, the target weight row the target weight; each stops at the settings' hidden store name, as do
    // the height picker's save (into the height) and the goal row's text (the goal type). The page's own binding
    // stops at its top bar's hidden include name, so its views are handed in as the mapper would.
    @Test
    fun eachRowOpensItsOwnValue() {
        val page = Robolectric.buildActivity(DailyWeightSettingActivity::class.java).get()
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.LightTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.activity_daily_weight_setting, null)
        fun <V : View> v(id: Int): V = root.findViewById(id)
        page.binding = object : WeightInfoBinding(
            null, root, null, v(R.id.ll_current_weight), v(R.id.ll_goal), v(R.id.ll_height), v(R.id.ll_start_weight),
            v(R.id.ll_target_weight), v(R.id.tv_current_weight), v(R.id.tv_goal), v(R.id.tv_height),
            v(R.id.tv_start_weight), v(R.id.tv_target_weight)
        ) {
            override fun executeBindings() {}
            override fun hasPendingBindings() = false
            override fun invalidateAll() {}
            override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
            override fun setVariable(variableId: Int, value: Any?) = true
        }
        runCatching { page.onBound() }
        fun opened(row: Int) = assertThrows(IllegalStateException::class.java) {
            root.findViewById<View>(row).performClick()
        }.stackTrace.toList()
        assertTrue(opened(R.id.ll_goal).any { it.methodName == "showUnitSelector" })
        assertTrue(opened(R.id.ll_height).any { it.className == ClickRouter::class.java.name })
        assertTrue(opened(R.id.ll_target_weight).any { it.methodName == "loadSettingsAndShow" })
        fun stop(run: () -> Unit) = assertThrows(IllegalStateException::class.java) { run() }.stackTrace.toList()
        // the listener the height row hands its picker (ClickRouter 17)
        val heightSaved = stop { WeightSaveListener(page).onValueChanged(175f, UnitSystem2.METRIC) }
        assertTrue(heightSaved.any { it.className == AppSettings::class.java.name && it.methodName == "setHeight" })
        assertTrue(stop { page.updateUnitLabel() }.any { it.methodName == "goalTypeValue" })
        // the pickers' reloads (first commit) run the page's refresh (onCancel, which a goal pick runs) under onConfirm;
        // it stops at the weight database's hidden name
        val refreshed = assertThrows(IllegalArgumentException::class.java) { FailureCallbackInvoker(page.pickerHelper)(true) }
        assertTrue(refreshed.stackTrace.any { it.methodName == "refreshViews" })
        // below the settings' hidden store name (a file of the test's own), a pick from the goal row's list (no
        // callback of its own) runs the page's refresh
        ReflectionHelpers.setField(StoreContext::class.java, AppSettings.get(page), "dataStore\$delegate",
            lazyOf(PreferenceDataStoreFactory.create { File(page.filesDir, "goal.preferences_pb") }))
        try {
            val picked = assertThrows(IllegalArgumentException::class.java) {
                ItemSelectionHandler(Ref.BooleanRef(), page.pickerHelper, CalorieGoalListDialog(), null)(root, 2, "")
            }
            assertTrue(picked.stackTrace.any { it.methodName == "refreshViews" })
        } finally {
            AppSettings.instance = null
        }
    }
}
