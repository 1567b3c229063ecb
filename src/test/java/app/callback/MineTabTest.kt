package app.callback

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.LayoutDialogFragment
import app.dialogs.StoreDataTipDialog
import app.res.belowHiddenTags
import app.util2.belowReportStores
import android.view.LayoutInflater
import app.stepdetail.MineViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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

    // the tip shown after signing in closes itself after its delay, also when the screen turns while it shows
    @Test
    fun theSignInTipClosesItselfAfterTheScreenTurns() {
        val thrown = ArrayList<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown.add(e) }
        try { belowHiddenTags {
            val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
            StoreDataTipDialog().show(page.get().supportFragmentManager, "")
            shadowOf(Looper.getMainLooper()).idle()
            page.recreate()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals(0, page.get().supportFragmentManager.fragments.filterIsInstance<StoreDataTipDialog>().size)
        } } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), thrown)
    }

    // the weight card's goal bar is filled by the share of the way from the start weight to the goal weight
    @Test
    fun theWeightGoalBarFillsByTheShareOfTheWayToTheGoal() = belowReportStores {
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val card = WeightCard(LayoutInflater.from(page).inflate(R.layout.item_mine_weight, null), MineFragment())
        CalorieTextUpdater(card, page, 80f, 75f).invoke(70f)
        assertEquals(50f, card.goalProgress.value.progress, 0.01f)
    }
}
