/*
 * Saves a picked weight as the initial weight and its unit as the weight unit. It then launches a
 * GlobalScope coroutine that runs FirstWeightFetch with a NutritionLogWriter built from the
 * repository, the weight holder and the unit value. Each store is reached through the settings
 * object's appContext.
 */
package app.weightchart

import app.dialogs.CalorieDoublePickerDialog2
import app.coroutines.CoroutineUtils
import kotlinx.coroutines.GlobalScope
import app.model.ui.UnitSystem2
import app.oldstore.SettingsStore
import app.prefs.AppSettings
import app.prefs.FirstWeightFetch
import app.prefs.NutritionLogWriter
import app.prefs.WeightRepository
import strings.StringDecoder
import kotlin.jvm.internal.Ref

class WeightUnitSaver(val viewModel: AppSettings) : CalorieDoublePickerDialog2.OnCalorieSelectedListener {
    override fun onSelected(p1: Float, p2: UnitSystem2) {
        // The weight sits in a Ref.FloatRef, so NutritionLogWriter gets the same mutable holder,
        // and a write to element through it is seen by every holder of that reference.
        val weightBox = Ref.FloatRef()
        weightBox.element = p1

        SettingsStore.getInstance(viewModel.appContext).initialWeight = weightBox.element
        StringDecoder.m("", "")
        // The unit is rebuilt from its number with fromValue before it is stored.
        AppSettings.getInstance(viewModel.appContext).weightUnit = UnitSystem2.fromValue(p2.value)

        StringDecoder.m("", "")
        val repo = WeightRepository.getInstance(viewModel.appContext)
        val logFn = NutritionLogWriter(repo, weightBox, p2.value)
        StringDecoder.m("", "")
        // The fetch is launched only after both settings writes above, so it starts with the new
        // initial weight and unit already stored.
        CoroutineUtils.launch(GlobalScope, null, FirstWeightFetch(repo, logFn, null), 3)
    }
}
