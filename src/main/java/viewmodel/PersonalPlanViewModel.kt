package viewmodel

import androidx.lifecycle.MutableLiveData
import selection.SelectableItem
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

// The personal plan screen's title; the plan itself is shown by PersonalPlanAdapter.
class PersonalPlanViewModel : BaseViewModel() {
    @JvmField val title = MutableLiveData<String>()

    // The rows the page binding hands its list (activity_guide_personal_plan's items).
    @JvmField val items = MutableLiveData<List<SelectableItem>>()
}
