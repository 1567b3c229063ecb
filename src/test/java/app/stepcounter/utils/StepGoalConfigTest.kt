/*
 * Checks StepUtils.setGoal and the settings it broadcasts, then StepMetrics.compute. A goal above
 * the stored one resets the goal streak counter to 0 and the nearly-goal date to -1, while a lower
 * goal leaves both alone. The config broadcast carries the goal, a sensitivity clamped into range,
 * and the stride and weight converted from imperial to metric. StepMetrics.compute then derives
 * distance, speed and calories from steps and seconds.
 */
package app.stepcounter.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepGoalConfigTest {
    @Test
    fun onlyARaisedGoalClearsItsPromptsAndImperialSettingsReachTheCounterInMetric() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = StepUtils.getPrefs(context)
        // Unit type 1 makes height 70 and weight 154.3 read as inches and pounds, as the converted
        // extras below show; sensitivity 9 lies outside 1..5.
        prefs.edit().putInt("key_unit_type", 1).putFloat("key_height", 70f).putFloat("key_weight", 154.3f)
            .putInt("key_sensitivity_new", 9).putInt("key_goal", 8000)
            .putInt("key_con_goal_counter", 3).putLong("key_nearly_goal_date", 20240101L).commit()

        // 6000 is below the stored 8000, so the streak of 3 and the nearly-goal date stay.
        StepUtils.setGoal(context, 6000)
        assertEquals(3, prefs.getInt("key_con_goal_counter", -9))
        assertEquals(20240101L, prefs.getLong("key_nearly_goal_date", 0L))
        // 10000 is above 8000, so both goal prompts are cleared.
        StepUtils.setGoal(context, 10000)
        assertEquals(0, prefs.getInt("key_con_goal_counter", -9))
        assertEquals(-1L, prefs.getLong("key_nearly_goal_date", 0L))

        // The last broadcast with this action is the one the second setGoal sent.
        val config = shadowOf(context).broadcastIntents
            .last { it.action == "steptracker.stepcounter.pedometer.BROADCAST_CONFIG" }
        assertEquals(10000, config.getIntExtra("key_goal", 0))
        // A sensitivity outside 1..5 goes out as 2.
        assertEquals(2, config.getIntExtra("key_sensitivity_new", 0))
        // 70 in tall gives a 28 in stride, 71.12 cm; 154.3 lb is 69.99 kg.
        assertEquals(71.12f, config.getFloatExtra("key_step_stride", 0f), 0.01f)
        assertEquals(69.99f, config.getFloatExtra("key_weight", 0f), 0.01f)

        // 1000 steps in 10 minutes: 0.711 km at 4.27 km/h burn 42.36 kcal; no time, no speed or calories.
        val walk = StepMetrics.compute(1000, 600)
        assertEquals(0.7112, walk.distance, 0.0001)
        assertEquals(4.2672f, walk.speed, 0.0001f)
        assertEquals(42.357, walk.calories, 0.001)
        // A zero duration gives 0 speed and 0 calories; zero steps give 0 distance.
        val instant = StepMetrics.compute(1000, 0)
        assertEquals(0f, instant.speed)
        assertEquals(0.0, instant.calories, 0.0)
        assertEquals(0.0, StepMetrics.compute(0, 600).distance, 0.0)
    }
}
