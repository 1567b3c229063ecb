package app.util2

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {
    // a good rating on the launch prompt goes on with the launch where the rating dialog can't show
    @Test
    fun aGoodRatingGoesOnWithTheLaunchWhenTheRatingDialogCantShow() = belowReportStores {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home.finish()
        var goneOn = 0
        LaunchCountAction(Ref.BooleanRef(), home) { goneOn++ }.invoke()
        assertEquals(1, goneOn)
    }
}
