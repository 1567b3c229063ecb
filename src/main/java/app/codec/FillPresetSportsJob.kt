/*
 * Loads a preset workout list from a JSON asset through Decoder and uses it to replace the stored
 * sports. Each array element becomes a Workout of type 2 with 30 sets. The list then goes through
 * Workout.decodeList, and the DAO clears the old pages before inserting it. Any exception is
 * logged and skips the version stamp.
 */
package app.codec

import app.log.logException
import app.log.logWithCate
import app.model.Workout
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase
import app.prefs.Settings2
import app.ezhealth.decode.Decoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray

class FillPresetSportsJob {
    suspend fun run() {
        try {


            val manager = FastingApp.instance.assets
            val fileName = uf.a_2.m("", "")

            // Decoder is called only when it is enabled; a disabled decoder, or any Throwable it
            // throws, leaves json as null.
            val json: String? = try {
                if (Decoder.isEnabled) {
                    Decoder.getAllJsonNative(manager, fileName)
                } else {
                    null
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            val array = JSONArray(json)

            val mList = ArrayList<Workout>()

            val length = array.length()

            for (i in 0 until length) {
                val item = Workout()
                val js = array.optJSONObject(i)
                item.title = js.optString(uf.a_2.m("", ""))
                item.note = js.optString(uf.a_2.m("", ""))
                // A missing or non-numeric weight falls back to 99999.
                item.weight_n = js.optInt(uf.a_2.m("", ""), 99999)
                item.value = js.optString(uf.a_2.m("", ""))
                item.tag = js.optString(uf.a_2.m("", ""))
                item.type = 2
                item.sets = 30

                mList.add(item)
            }
            logWithCate(uf.a_2.m("", "") + mList.size, uf.a_2.m("", ""))


            val map = ConcurrentHashMap<String, Int>()
            val mapMeta = WeakReference<Map<String, MutableList<String>>?>(null)
            val dao by lazy { AppDatabase.getInstance(FastingApp.instance).waterDao }
            // Old rows are deleted before the insert, so an empty list leaves the table cleared.
            dao.deletePages()

            Workout.decodeList(mList, false)
            if (mList.isNotEmpty()) {
                dao.insertSports(mList)
            }
            logWithCate(uf.a_2.m("", ""), uf.a_2.m("", ""))

            // Version 9 is recorded only after the delete and the insert have completed without
            // throwing.
            Settings2.getInstance(FastingApp.instance).presetSportsVersion = 9
        } catch (e: Exception) {
            logException(e)
            e.printStackTrace()
        }
    } }
