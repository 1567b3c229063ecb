package app.callback

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    // the Mine tab's list shows each row as the card of its type (user 9, BMI 2, ...), unknown types as an empty row
    @Test
    fun eachRowIsShownAsTheCardOfItsType() {
        val adapter = MineAdapter(MineFragment())
        adapter.items = listOf(9, 2, 42).map { type -> MineAdapter.ItemType().apply { viewType = type } }
        assertEquals(R.layout.item_mine_user, adapter.getLayoutId(adapter.getItemViewType(0)))
        assertEquals(R.layout.item_mine_bmi, adapter.getLayoutId(adapter.getItemViewType(1)))
        assertEquals(R.layout.rv_empty_item, adapter.getLayoutId(adapter.getItemViewType(2)))
    }
}
