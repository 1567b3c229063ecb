package app.callback

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.FrameLayout
import app.config.ChartPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DayNutritionChartTest {
    // a day of the nutrition chart with two parts, fat 97% and protein 3%: the protein part, shorter than the bar's
    // rounded end, is drawn at that end's size, the fat part takes the rest of the bar, and the day's figures stay as given
    @Test
    fun aSmallPartIsDrawnAtTheRoundedEndsSizeAndTheOtherTakesTheRest() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = DayNutritionAdapter(context)
        adapter.items = arrayListOf(ChartPoint().apply { date = System.currentTimeMillis(); fat = 97; protein = 3 })
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0) as DayNutritionAdapter.DayViewHolder
        runCatching { adapter.onBindViewHolder(row, 0) }
        val bar = row.progressView
        bar.layout(0, 0, 20, 200)
        bar.draw(Canvas(Bitmap.createBitmap(20, 200, Bitmap.Config.ARGB_8888)))
        val end = 10f * 100f / (200f - context.resources.getDimension(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.dimen.dimen_2_chart))
        assertEquals(listOf(97f, 3f), listOf(bar.blueValue, bar.yellowValue))
        assertEquals(end, bar.yellowRatio, 0.001f)
        assertEquals(100f - end, bar.blueRatio, 0.001f)
    }
}
