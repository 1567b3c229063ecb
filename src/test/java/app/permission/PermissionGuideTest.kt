/*
 * Checks that PermissionGuide normalizes the manufacturer realme to the brand oppo. It also checks
 * that, after initVendor, the guide reports itself initialized and holds four guides with
 * permission types 0 to 3.
 */
package app.permission

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionGuideTest {
    @Test
    fun guidesFollowTheNormalizedMakerAndAreAllSet() {
        // The manufacturer is set before the guide is built, because brand is asserted right after
        // construction.
        ShadowBuild.setManufacturer("realme")
        val guide = PermissionGuide()
        assertEquals("oppo", guide.brand)
        guide.initVendor(RuntimeEnvironment.getApplication(), null)
        // The main looper is drained before initialized is read, so any work that initVendor
        // posted to it has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, guide.initialized.value)
        assertEquals(listOf(0, 1, 2, 3), listOf(guide.autoStartGuide, guide.appSettingGuide, guide.overlayGuide,
            guide.usageAccessGuide).map { it.permissionType })
    }
}
