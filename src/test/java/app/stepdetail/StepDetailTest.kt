package app.stepdetail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.dialogs.StepGoalDialog
import app.model.IndexedValue
import data.StepRecord
import java.time.Duration
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.StepDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.FastingPlanProgressCircleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class StepDetailTest {
    // The ring as StepDetailActivity feeds it from the model's progress, once its animation ended.
    private fun ringSweep(progress: Float): Float {
        val ring = FastingPlanProgressCircleView(FastingApp.instance, null)
        ring.layout(0, 0, 100, 100)
        StepDetailActivity.ProgressViewUpdater(ring)(progress)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val canvas = Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        ring.draw(canvas)
        return shadowOf(canvas).getDrawnArc(1).sweepAngle
    }

    @Test
    fun daySummaryShowsStepsAgainstTheGoalOnTheRing() {
        val vm = StepDetailVm()
        vm.showSummary(8000, 6000)
        assertEquals("6000", vm.stepsValue.value)
        assertEquals(FastingApp.instance.getString(R.string.params_goal, 8000), vm.goalLabel.value)
        assertTrue(vm.goalLabel.value!!.contains("8000"))
        assertEquals(false, vm.loading.value)
        assertEquals(270f, ringSweep(vm.progress.value!!), 0.01f)
        // More steps than the goal draw the full ring and no more.
        vm.showSummary(8000, 9000)
        assertEquals(360f, ringSweep(vm.progress.value!!), 0.01f)
    }

    // the step page opens the goal dialog (the page's and the dialog's bindings stop at the mapper's hidden tags);
    // the goal the dialog hands back, as its save (TimerTabHandler) does, becomes the day's goal on the page
    @Test
    fun goalFromTheDialogBecomesTheDaysGoal() {
        val page = Robolectric.buildActivity(StepDetailActivity::class.java)
        runCatching { page.create() }
        val vm = page.get().viewModel!!
        vm.selectedRecord = IndexedValue(8000, StepRecord(0L).apply { steps = 6000 })
        page.get().showStepGoalDialog()
        page.get().supportFragmentManager.executePendingTransactions()
        val dialog = page.get().supportFragmentManager.fragments.filterIsInstance<StepGoalDialog>().single()
        dialog.intCallback!!.onIndexSelected(10000)
        assertEquals(10000, vm.selectedRecord!!.index)
        assertEquals(FastingApp.instance.getString(R.string.params_goal, 10000), vm.goalLabel.value)
        assertEquals("6000", vm.stepsValue.value)
    }
}
