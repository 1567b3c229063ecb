package app.stepdetail

import androidx.lifecycle.MutableLiveData
import app.callback.MineAdapter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

/**
 * View model of the Mine tab: its card rows, each a [MineAdapter.ItemType] whose view type picks the card —
 * user (9), weight (1), BMI (2), intake chart (3), nutrition (5), water (4), steps (8), health report (10) and
 * login/sync (11). Posting [items] again ([liveData], [uiState]) redraws the cards.
 */
class MineViewModel : BaseViewModel() {

    @JvmField
    val items = MutableLiveData<List<MineAdapter.ItemType>>()

    val liveData: MutableLiveData<List<MineAdapter.ItemType>>
        get() = items

    val uiState: MutableLiveData<List<MineAdapter.ItemType>>
        get() = items

    init {
        items.value = listOf(9, 1, 2, 3, 5, 4, 8, 10, 11).map { type -> MineAdapter.ItemType().apply { viewType = type } }
    }
}
