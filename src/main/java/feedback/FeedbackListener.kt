/*
 * Gathers account, settings, config, installer and time-zone details into a JSON object and passes
 * it to FeedbackSender.submit. Before submitting, it logs settings text and water records. The
 * JSON is built synchronously on the caller's thread, the logging runs in a GlobalScope coroutine,
 * and submit is then called on the main dispatcher. h returns its argument unchanged.
 */
package feedback

import android.content.Context
import androidx.datastore.preferences.protobuf.o_2
import app.log.LogWriter
import app.log.logKvAsync
import app.oldstore.SettingsStore
import app.prefs.Settings2
import app.util2.ConfigStore
import com.google.firebase.auth.FirebaseAuth
import feedback2.FeedbackSender
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.TimeZone

class FeedbackListener(private val source: String) : o_2() {

    override fun j(context: Context, launcher: FeedbackSender) {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: ""
        val info = JSONObject()
        info.put(uf.a_2.m("", ""), Settings2.getInstance(context).counterSetting)
        info.put(uf.a_2.m("", ""), Settings2.getInstance(context).intSetting)
        info.put(uf.a_2.m("", ""), source)
        info.put(uf.a_2.m("", ""), uid)
        // Each pair is joined with a colon, so index 2 and count 5 give "2:5". Note that load is
        // called again for every field instead of being reused.
        info.put(uf.a_2.m("", ""), "${ConfigStore.loader.load(context).index}:${ConfigStore.loader.load(context).count}")
        info.put(uf.a_2.m("", ""), "${ConfigStore.loader.load(context).durationMillis}:${ConfigStore.loader.load(context).startMillis}")
        var installer = ""
        // The installer lookup can return null or throw. In either case installer stays blank and
        // its key is still written.
        try {
            val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
            if (installerPackageName != null) {
                installer = installerPackageName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        info.put(uf.a_2.m("", ""), installer)
        // This is the short, non-daylight display name of the device's default zone, such as "PST"
        // for Los Angeles.
        info.put(uf.a_2.m("", ""), TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT))

        GlobalScope.launch {
            //Step1
            logKvAsync(uf.a_2.m("", ""), SettingsStore.getInstance(context).textG)
            //Step2
            val arr = JSONArray()
            // Records come from mergeRecords called with an empty list. Each one is converted with
            // toJson in the returned order, and an empty result logs "[]".
            WaterHistoryRepository.getInstance(context).mergeRecords(ArrayList()).forEach {
                arr.put(it.toJson())
            }
            logKvAsync(uf.a_2.m("", ""), arr.toString())
            //Step3
            withContext(Dispatchers.Main) {
                launcher.submit(uf.a_2.m("", ""),
                    context.getString(R.string.app_email_header),
                    info.toString(),
                    LogWriter.config?.kvId ?: "")
            }
        }
    }

    override fun h(context: Context): Context {
        return context
    }
}
