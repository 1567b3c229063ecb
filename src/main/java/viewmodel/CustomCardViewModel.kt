package viewmodel

import androidx.lifecycle.MutableLiveData
import app.prefs.AppSettings
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

// The daily calorie budget typed in by hand; the screen saves it to the settings and reports back.
class CustomCardViewModel : BaseViewModel() {
    @JvmField
    val budgetInput = MutableLiveData<String>()

    // The same text, as the layout binds it.
    @JvmField
    val inputText = budgetInput

    val budgetSaved = MutableLiveData<Boolean>()

    val settings: AppSettings
        get() = AppSettings.getInstance(getApp())
}
