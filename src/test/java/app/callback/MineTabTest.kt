package app.callback

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.LayoutDialogFragment
import app.stepdetail.MineViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    // the sync row's syncing dialog, left open as the screen turns, is re-created without its layout and closes
    @Test
    fun theSyncingDialogClosesWhenTheScreenIsReCreated() {
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        LayoutDialogFragment(R.layout.layout_dialog_syncing).also { it.setCancelable(false) }.show(page.get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, page.get().supportFragmentManager.fragments.filterIsInstance<LayoutDialogFragment>().size)
        page.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, page.get().supportFragmentManager.fragments.filterIsInstance<LayoutDialogFragment>().size)
    }
}
