package app.presenter

import androidx.lifecycle.MutableLiveData
import app.weightprogress.ActionCallback
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

/**
 * The plan summary page's view model (SummaryOneActivity): the rows its list binds, the plan's summary
 * card (view type 0) and the weight progress card (view type 1); ActionCallback fills each row.
 */
class ListPresenter : BaseViewModel() {

    @JvmField
    val items = MutableLiveData<List<ActionCallback.Item>>()

    override fun onViewCreated() {
        items.value = listOf(ActionCallback.Item(0), ActionCallback.Item(1))
    }
}
