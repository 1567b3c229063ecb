package app.diary

import android.app.Activity
import android.view.LayoutInflater
import androidx.lifecycle.SavedStateHandle
import app.binding.MainActivityBinding2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    // MainActivity shows the fragment of primaryCount; count 10 is the open add menu over the tabs
    @Test
    fun tabChoiceSelectsThePageAndTheAddMenuKeepsIt() {
        val model = CounterViewModel(SavedStateHandle())
        model.updateCount(1)
        assertEquals(1, model.primaryCount.value)
        assertFalse(model.isFull())
        model.updateCount(10)
        assertEquals(1, model.primaryCount.value)
        assertTrue(model.isFull())
        model.updateCount(11)
        assertEquals(10, model.count.value)
    }

    // a tap on the tab bar closes the open add menu (action 100); a tap on the page above it does nothing
    @Test
    fun aTapOnTheTabBarClosesTheAddMenu() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = MainActivityBinding2(null, LayoutInflater.from(activity).inflate(R.layout.activity_main, null))
        val actions = ArrayList<Int>()
        binding.setVariable(6, MainActivity.TabListener { _, action -> actions += action })
        binding.executePendingBindings()
        binding.tabContainer.performClick()
        assertEquals(emptyList<Int>(), actions)
        binding.tabBarView.performClick()
        assertEquals(listOf(100), actions)
    }
}
