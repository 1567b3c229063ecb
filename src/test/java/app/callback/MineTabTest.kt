package app.callback

import app.stepdetail.MineViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    // the Mine tab shows the rows its view model posts, each as the card of its type; an unknown type is an empty row
    @Test
    fun theViewModelsRowsAreShownAsTheirCards() {
        val adapter = MineAdapter(MineFragment())
        adapter.items = MineViewModel().items.value!! + MineAdapter.ItemType().apply { viewType = 42 }
        val cards = (0 until adapter.itemCount).map { adapter.getLayoutId(adapter.getItemViewType(it)) }
        assertEquals(
            listOf(
                R.layout.item_mine_user, R.layout.item_mine_weight, R.layout.item_mine_bmi, R.layout.item_mine_cal_intake,
                R.layout.item_mine_day_nutrition, R.layout.item_mine_water, R.layout.item_mine_step,
                R.layout.item_mine_health_report, R.layout.item_mine_login_sync, R.layout.rv_empty_item
            ),
            cards
        )
    }
}
