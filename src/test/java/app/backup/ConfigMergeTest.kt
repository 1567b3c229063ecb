/*
 * Checks ConfigSync.applyIfNewer, which passes a backup JSON value to the callback unless that
 * value is empty or the local change time is strictly newer than the backup's.
 */
package app.backup

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigMergeTest {
    @Test
    fun aBackupValueIsTakenUnlessTheLocalChangeIsNewerOrTheValueEmpty() {
        val backup = JSONObject().put("height", "170").put("weight", "70.5").put("age", "31").put("diet", "")
        // Age's local and backup times are equal (1000), and it is still applied, so a tie goes to
        // the backup.
        val local = hashMapOf("weight" to 2000L, "age" to 1000L, "diet" to 0L)
        val backupTimes = hashMapOf("weight" to 1000L, "age" to 1000L)
        val applied = ArrayList<String>()
        // The empty key is absent from the backup and must simply apply nothing.
        for (key in listOf("height", "weight", "age", "diet", "")) {
            ConfigSync.applyIfNewer(backup, key, local, backupTimes) { applied += "$key=$it" }
        }
        // height: never changed here; age: changed at the same time; weight: changed here later; diet: empty.
        assertEquals(listOf("height=170", "age=31"), applied)
    }
}
