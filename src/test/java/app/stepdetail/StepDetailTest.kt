package app.stepdetail

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StepDetailTest {
    @Test
    fun daySummaryShowsStepsAgainstTheGoal() {
        val vm = StepDetailVm()
        vm.showSummary(8000, 6000)
        assertEquals(75f, vm.progress.value)
        assertEquals("6000", vm.stepsValue.value)
        assertEquals(FastingApp.instance.getString(R.string.params_goal, 8000), vm.goalLabel.value)
        assertEquals(false, vm.loading.value)
    }
}
