package viewmodel

import androidx.lifecycle.MutableLiveData
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

// The personal plan screen's title; the plan itself is shown by PersonalPlanAdapter.
class PersonalPlanViewModel : BaseViewModel() {
    val title = MutableLiveData<String>()
}
