/*
 * Merges the contents of a restored backup into the local databases and preferences, then writes
 * each merged data set out through StorageUtils.writeFile as a JSON array.
 * processingMergeMultiFile drives the whole run: it reads the backup info and per-key timestamps,
 * applies settings, calls the per-type merge methods in a fixed sequence, then posts a finish
 * event and invokes the callback. Each merge method follows the same path: it parses a backup JSON
 * array into model objects, compares them with the rows a DAO returns, inserts the winners, reads
 * the table again and hands the serialized array to writeBytes. Which side wins differs per type:
 * record update times, the backup time, same-day matches or per-field change times. The shared
 * state is the companion's singleton and the repository singletons obtained from the context.
 */
package app.backup

import alarm.Record
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.LongSparseArray
import app.util2.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jeremyliao.liveeventbus.LiveEventBus
import app.drink.DrinkRecord
import app.drink.Record as WaterRecord
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import reminder.ReminderManager as Logger
import app.model.Measurement as ActivityRecord
import app.model.Task as DiaryEntry
import app.model.Profile as FavoriteFood
import app.model.Summary as FavoriteSport
import app.model.Product as Food
import model.ReminderRecord
import app.model.SessionRecord
import app.model.Workout as Sport
import app.model.DateStamp as WeightRecord
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import reminder.ReminderManager
import app.prefs.ReminderRepository as FoodRepository
import app.prefs.ReminderDatabaseHolder
import app.prefs.ReminderRepository
import app.prefs.Settings2
import repository.SportRepository
import app.prefs.WeightRepository
import app.oldstore.SettingsStore
import strings.StringDecoder
import units.FoodUnits
import app.backup.ConfigSync.ConfigApplier
import app.util2.CalendarUtils
import java.util.Calendar

/**
 * The code refers to model and repository types through the import aliases above: Food is
 * app.model.Product, DiaryEntry is app.model.Task, WeightRecord is app.model.DateStamp,
 * FoodRepository is app.prefs.ReminderRepository, and Logger is reminder.ReminderManager. Search
 * by the real class name when following a call. The companion holds one shared instance created by
 * getInstance.
 */
class CalorieBackupRepository(context: Context) {

    init {
        SettingsStore.get(context).lastBackupTime
    }

    /**
     * Merges activity records from the backup into the ReminderDatabaseHolder table and exports
     * the resulting table. With local = true no backup file is read, so serverList stays empty,
     * nothing is inserted and the call only re-exports the current rows. A backup record is
     * inserted unless some local record falls on the same calendar day and has a date value at or
     * after its own. Matching is by day, not by id.
     */
    suspend fun processingMergeActivityData(backupData: Context, local: Boolean) {
        val serverList = ArrayList<ActivityRecord>()
        if (!local) {
            try {
                // Any failure while reading or parsing the backup array is printed and swallowed.
                // Records parsed before the failure stay in serverList and are still merged.
                val reminderData2 = StorageUtils.readFile(backupData, activityRecordsKey)
                if (!TextUtils.isEmpty(reminderData2)) {
                    val jSONArray = JSONArray(reminderData2)
                    for (i2 in 0 until jSONArray.length()) {
                        serverList.add(ActivityRecord.fromJson(jSONArray.optJSONObject(i2)))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Double-checked creation of the shared ReminderDatabaseHolder. The unsynchronized read
        // covers the usual case, and the second read inside the lock stops two threads from each
        // building a holder. A new holder is built from the application context.
        val reminderDatabaseHolder = ReminderDatabaseHolder.instance ?: synchronized(ReminderDatabaseHolder) {
            ReminderDatabaseHolder.instance
                ?: ReminderDatabaseHolder(backupData.applicationContext).also { ReminderDatabaseHolder.instance = it }
        }
        // The local list is read once, before any insert. Backup records added in this call are
        // therefore never compared with one another, so two backup records of the same day can
        // both be inserted.
        val localList = reminderDatabaseHolder.dao.getAll()
        val updated = ArrayList<ActivityRecord>()
        for (remote in serverList) {
            // A backup entry is dropped when a local entry of the same day is at least as recent.
            var noMatch = true
            for (existing in localList) {
                val calendar = Calendar.getInstance()
                val calendar2 = CalendarUtils.withTimes(calendar, remote.date, existing.date)
                // The two calendars from CalendarUtils.withTimes are compared on
                // java.util.Calendar fields 6, 2 and 1 (DAY_OF_YEAR, MONTH, YEAR). The "== false"
                // wrapper turns the "any field differs" test into a "same day" test. Example: a
                // backup record at 09:00 and a local record at 18:00 of the same day match, and
                // because the local date value is larger the backup record is dropped. A local
                // record at 07:00 that day would let it through.
                if ((calendar.get(6) != calendar2.get(6) || calendar.get(2) != calendar2.get(2) || calendar.get(1) != calendar2.get(1)) == false) {
                    if (existing.date >= remote.date) {
                        noMatch = false
                    }
                }
            }
            if (noMatch) {
                updated.add(remote)
            }
        }
        if (updated.isNotEmpty()) {
            reminderDatabaseHolder.dao.insertAll(updated)
        }
        // The export is built from a fresh DAO read, not from the two lists, so it holds the old
        // rows plus whatever the insert stored.
        val merged = reminderDatabaseHolder.dao.getAll()
        val mergedServerList = JSONArray()
        for (item in merged) {
            val jSONObject2 = JSONObject()
            jSONObject2.put(ActivityRecord.KEY_ID, item.id)
            jSONObject2.put(ActivityRecord.KEY_DATE, item.date)
            jSONObject2.put(ActivityRecord.KEY_VALUE, item.value)
            jSONObject2.put(ActivityRecord.KEY_GOAL, item.goal)
            jSONObject2.put(ActivityRecord.KEY_UNIT, item.unit)
            jSONObject2.put(ActivityRecord.KEY_NOTE, item.note)
            mergedServerList.put(jSONObject2)
        }
        // The merged table is written out through writeBytes. An empty table still produces a
        // write.
        writeBytes(backupData, mergedServerList, StringDecoder.decode("", ""))
    }


    /**
     * Merges diary entries from the backup with the diary table, matching by id. An id match with
     * the same food id and date is one entry, and the strictly later updateTime wins. An id match
     * whose food id or date differ is a conflict, resolved by keeping both. Backup entries with a
     * negative id, or with no local counterpart, are inserted as they are. With local = true only
     * the export runs.
     */
    suspend fun processingMergeDiaryData(backupData: Context, local: Boolean) {
        val serverList = ArrayList<DiaryEntry>()
        if (!local) {
            try {
                val reminderData2 = StorageUtils.readFile(backupData, diaryRecordsKey)
                if (!TextUtils.isEmpty(reminderData2)) {
                    val jSONArray = JSONArray(reminderData2)
                    for (i2 in 0 until jSONArray.length()) {
                        serverList.add(DiaryEntry.fromJson(jSONArray.getJSONObject(i2)))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // FoodRepository is app.prefs.ReminderRepository under an import alias; it is the same
        // class processingMergeReminderData reaches as ReminderRepository.
        val foodRepository = FoodRepository.getInstance(backupData)
        val updated = ArrayList<DiaryEntry>()
        val localList = foodRepository.dao.getDiaryEntries()
        for (remote in serverList) {
            val id = remote.id
            var existing: DiaryEntry? = null
            // Negative ids are never looked up, so such backup entries fall through to the insert
            // branch below.
            if (id >= 0L && !localList.isNullOrEmpty()) {
                existing = localList.firstOrNull { it.id == id }
            }
            if (existing != null) {
                if (!(existing.foodId == remote.foodId && existing.id == remote.id && existing.date == remote.date)) {
                    // The local entry is kept as a new row next to the backup entry.
                    updated.add(remote)
                    // The copy gets the listed fields of the local entry but not its id, so it
                    // goes in as a separate row while the backup entry keeps the shared id.
                    val copy = DiaryEntry()
                    copy.updateTime = existing.updateTime
                    copy.date = existing.date
                    copy.foodId = existing.foodId
                    copy.mealType = existing.mealType
                    copy.name = existing.name
                    copy.amount = existing.amount
                    copy.calories = existing.calories
                    copy.unit = existing.unit
                    copy.servingName = existing.servingName
                    copy.servingWeight = existing.servingWeight
                    copy.imageUrl = existing.imageUrl
                    copy.source = existing.source
                    copy.createTime = existing.createTime
                    updated.add(copy)
                    // Removing the local entry from localList means a later backup entry with the
                    // same id finds no match and is inserted outright instead of being compared
                    // again.
                    localList.remove(existing)
                } else if (existing.updateTime < remote.updateTime) {
                    updated.add(remote)
                }
            } else {
                updated.add(remote)
            }
        }
        if (updated.isNotEmpty()) {
            foodRepository.dao.insertDiaryEntries(updated)
        }
        // The table is read again for the export. Only the nine listed keys are written, so fields
        // such as servingName, imageUrl or createTime do not appear in the exported JSON.
        val merged = foodRepository.dao.getDiaryEntries()
        val mergedServerList = JSONArray()
        for (item in merged) {
            val jSONObject = JSONObject()
            // A failing put is printed, and the partly filled object is still appended to the
            // array.
            try {
                jSONObject.put(DiaryEntry.KEY_ID, item.id)
                jSONObject.put(DiaryEntry.KEY_UPDATE_TIME, item.updateTime)
                jSONObject.put(DiaryEntry.KEY_DATE, item.date)
                jSONObject.put(DiaryEntry.KEY_FOOD_ID, item.foodId)
                jSONObject.put(DiaryEntry.KEY_MEAL_TYPE, item.mealType)
                jSONObject.put(DiaryEntry.KEY_NAME, item.name)
                jSONObject.put(DiaryEntry.KEY_AMOUNT, item.amount)
                jSONObject.put(DiaryEntry.KEY_CALORIES, item.calories)
                jSONObject.put(DiaryEntry.KEY_UNIT, item.unit)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mergedServerList.put(jSONObject)
        }
        writeBytes(backupData, mergedServerList, StringDecoder.decode("", ""))
    }


    /**
     * Merges favorite foods by string id. Conflicts are decided by backupTime, not by a per-record
     * time: a backup entry is inserted when no local entry has its id, or when the local entry's
     * updateTime is earlier than backupTime. Example: with backupTime 1000, a local updateTime of
     * 900 lets the backup entry in, while 1200 or 1000 keeps the local entry. An empty id never
     * matches, so such entries are always inserted.
     */
    suspend fun processingMergeFavoriteFoodData(backupData: Context, backupTime: Long, local: Boolean) {
        val serverList = ArrayList<FavoriteFood>()
        if (!local) {
            try {
                val reminderData2 = StorageUtils.readFile(backupData, favoriteFoodKey)
                if (!TextUtils.isEmpty(reminderData2)) {
                    val jSONArray = JSONArray(reminderData2)
                    for (i2 in 0 until jSONArray.length()) {
                        serverList.add(FavoriteFood.fromJson(jSONArray.getJSONObject(i2)))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val foodRepository = FoodRepository.getInstance(backupData)
        val updated = ArrayList<FavoriteFood>()
        val localList = foodRepository.dao.getFavoriteFoods()
        for (remote in serverList) {
            val id = remote.id
            var existing: FavoriteFood? = null
            if (id.isNotEmpty() && !localList.isNullOrEmpty()) {
                existing = localList.firstOrNull { it.id == id }
            }
            if (existing == null || (existing.id == remote.id && existing.updateTime < backupTime)) {
                updated.add(remote)
            }
        }
        if (updated.isNotEmpty()) {
            foodRepository.dao.insertFavoriteFoods(updated)
        }
        // The table is read again so that entries inserted above appear in the export. Five keys
        // are written per favorite.
        val merged = foodRepository.dao.getFavoriteFoods()
        val mergedServerList = JSONArray()
        for (item in merged) {
            val jSONObject4 = JSONObject()
            try {
                jSONObject4.put(FavoriteFood.KEY_ID, item.id)
                jSONObject4.put(FavoriteFood.KEY_UPDATE_TIME, item.updateTime)
                jSONObject4.put(FavoriteFood.KEY_NAME, item.name)
                jSONObject4.put(FavoriteFood.KEY_TYPE, item.type)
                jSONObject4.put(FavoriteFood.KEY_DATA, item.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mergedServerList.put(jSONObject4)
        }
        writeBytes(backupData, mergedServerList, StringDecoder.decode("", ""))
    }


    /**
     * Applies the same rule as processingMergeFavoriteFoodData to the favorite sports held by
     * SportRepository. A backup entry wins when no local entry shares its non-empty id, or when
     * the local entry was last updated before backupTime. Only id, updateTime and data are
     * exported.
     */
    suspend fun processingMergeFavoriteSportData(backupData: Context, backupTime: Long, local: Boolean) {
        val serverList = ArrayList<FavoriteSport>()
        if (!local) {
            try {
                val reminderData2 = StorageUtils.readFile(backupData, favoriteSportKey)
                if (!TextUtils.isEmpty(reminderData2)) {
                    val jSONArray = JSONArray(reminderData2)
                    for (i2 in 0 until jSONArray.length()) {
                        serverList.add(FavoriteSport.fromJson(jSONArray.getJSONObject(i2)))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val sportRepository = SportRepository.getInstance(backupData)
        val updated = ArrayList<FavoriteSport>()
        val localList = sportRepository.dao.getFavoriteSports()
        for (remote in serverList) {
            val id = remote.id
            var existing: FavoriteSport? = null
            if (id.isNotEmpty() && !localList.isNullOrEmpty()) {
                existing = localList.firstOrNull { it.id == id }
            }
            if (existing == null || (existing.id == remote.id && existing.updateTime < backupTime)) {
                updated.add(remote)
            }
        }
        if (updated.isNotEmpty()) {
            sportRepository.dao.insertFavoriteSports(updated)
        }
        val merged = sportRepository.dao.getFavoriteSports()
        val mergedServerList = JSONArray()
        for (item in merged) {
            val jSONObject5 = JSONObject()
            try {
                jSONObject5.put(FavoriteSport.KEY_ID, item.id)
                jSONObject5.put(FavoriteSport.KEY_UPDATE_TIME, item.updateTime)
                jSONObject5.put(FavoriteSport.KEY_DATA, item.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mergedServerList.put(jSONObject5)
        }
        writeBytes(backupData, mergedServerList, StringDecoder.decode("", ""))
    }


    /**
     * Merges custom foods. Backup foods with no local match by id are inserted whole. For a
     * matched food the local object is edited in place, one field at a time: a field is copied
     * only when the backup's change time for it, read through getFieldTime, is later than the
     * local one and the values differ. Serving edits also recompute the serving weight and can
     * rescale nutrients. Changed foods are reinserted, local foods flagged deleted in the backup
     * are removed, and the whole table is exported.
     */
    suspend fun processingMergeFoodData(backupData: Context, backupTime: Long, local: Boolean) {
        val serverList = ArrayList<Food>()
        if (!local) {
            try {
                val reminderData2 = StorageUtils.readFile(backupData, foodRecordsKey)
                if (!TextUtils.isEmpty(reminderData2)) {
                    val jSONArray = JSONArray(reminderData2)
                    for (i2 in 0 until jSONArray.length()) {
                        // Food.fromJson can return null, and such elements are skipped rather than
                        // added.
                        Food.fromJson(jSONArray.getJSONObject(i2))?.let { serverList.add(it) }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val foodRepository = FoodRepository.getInstance(backupData)
        // localList is read once before the loop. It is also the list the deletion pass below
        // walks, so removing an entry here keeps that food out of the deletions.
        val localList = foodRepository.dao.getFoods()
        val updated = ArrayList<Food>()
        val toDelete = ArrayList<Food>()
        for (remote in serverList) {
            val existing = FoodRepository.findFood(remote.id, localList)
            if (existing == null) {
                updated.add(remote)
            } else {
                // Each field is taken from the backup only when the backup changed it later.
                var changed = false
                // Each block below has the same shape. It compares the backup's and the local's
                // field time under a key, then compares the values. If both tests pass, it copies
                // the backup value onto the local object, records a field time on the backup
                // object through setFieldTime, and sets changed.
                if (remote.getFieldTime(StringDecoder.decode("", "")) > existing.getFieldTime(StringDecoder.decode("", ""))
                    && existing.name != remote.name
                ) {
                    existing.updateName(remote.name)
                    val fieldKey = StringDecoder.decode("", "")
                    remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                    changed = true
                }
                if (remote.getFieldTime(StringDecoder.decode("", "")) > existing.getFieldTime(StringDecoder.decode("", ""))
                    && existing.brand != remote.brand
                ) {
                    existing.updateBrand(remote.brand)
                    val fieldKey = StringDecoder.decode("", "")
                    remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                    changed = true
                }
                if (remote.getFieldTime(StringDecoder.decode("", "")) > existing.getFieldTime(StringDecoder.decode("", ""))
                    && existing.category != remote.category
                ) {
                    existing.updateCategory(remote.category)
                    val fieldKey = StringDecoder.decode("", "")
                    remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                    changed = true
                }
                // The serving blocks act on the serving that getServing(-1) returns on each food.
                // When the backup has no such serving, size falls back to 0 here, label to "" and
                // quantity to 0 below.
                if (remote.getFieldTime(StringDecoder.decode("", "")) > existing.getFieldTime(StringDecoder.decode("", ""))
                    && !existing.sameServings(remote.servings)
                ) {
                    val serving = existing.getServing(-1)
                    if (serving != null) {
                        serving.size = remote.getServing(-1)?.size ?: 0.0f
                    }
                    val fieldKey = StringDecoder.decode("", "")
                    remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                    changed = true
                }
                val remoteTime = remote.getFieldTime(StringDecoder.decode("", ""))
                val localTime = existing.getFieldTime(StringDecoder.decode("", ""))
                var unitName = ""
                if (remoteTime > localTime && !existing.sameServings(remote.servings)) {
                    val serving = existing.getServing(-1)
                    if (serving != null) {
                        serving.label = remote.getServing(-1)?.label ?: ""
                    }
                    val fieldKey = StringDecoder.decode("", "")
                    remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                    changed = true
                }
                // The serving weight before any serving edit is kept for the nutrient rescaling
                // below.
                val oldWeight = existing.getServing(-1)?.weight ?: 0.0f
                // Both the quantity block and the unit block set quantityChanged, because either
                // one changes the computed weight.
                var quantityChanged = false
                if (remote.getFieldTime(StringDecoder.decode("", "")) > existing.getFieldTime(StringDecoder.decode("", ""))
                    && !existing.sameServings(remote.servings)
                ) {
                    val serving = existing.getServing(-1)
                    if (serving != null) {
                        serving.quantity = remote.getServing(-1)?.quantity ?: 0.0f
                    }
                    val fieldKey = StringDecoder.decode("", "")
                    remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                    quantityChanged = true
                    changed = true
                }
                if (remote.getFieldTime(StringDecoder.decode("", "")) > existing.getFieldTime(StringDecoder.decode("", ""))
                    && !existing.sameServings(remote.servings)
                ) {
                    val serving = existing.getServing(-1)
                    if (serving != null) {
                        serving.unit = remote.getServing(-1)?.unit ?: ""
                    }
                    val fieldKey = StringDecoder.decode("", "")
                    remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                    changed = true
                    quantityChanged = true
                }
                // The serving weight follows from its quantity and unit.
                val currentServing = existing.getServing(-1)
                // This recomputation runs for every matched food that has a serving, not only when
                // a serving field changed, so the stored weight is replaced by factor times
                // quantity each time.
                if (currentServing != null) {
                    val quantity = existing.getServing(-1)?.quantity ?: 0.0f
                    val unitFactors = FoodUnits.unitFactors
                    existing.getServing(-1)?.unit?.let { unitName = it }
                    // A unit missing from FoodUnits.unitFactors, or a serving without a unit
                    // (unitName stays ""), yields factor 0 and so weight 0. Example: factor 100
                    // for the unit and quantity 1.5 give weight 150.
                    val factor: Number = unitFactors[unitName] ?: 0.0f
                    currentServing.weight = factor.toFloat() * quantity
                }
                // ratio is the old weight over the new weight, or 1 when the weight is unchanged.
                // A null new weight divides by 1. Example: old weight 200 and new weight 100 give
                // ratio 2, so a nutrient of 50 that was kept locally becomes 100 below.
                val ratio = if (oldWeight != existing.getServing(-1)?.weight) {
                    oldWeight / (existing.getServing(-1)?.weight ?: 1.0f)
                } else {
                    1.0f
                }
                // Four nutrient blocks follow. Each flag records whether that nutrient was taken
                // from the backup, which decides below whether the nutrient is rescaled.
                var mainNutrientChanged = false
                if (remote.getFieldTime(StringDecoder.decode("", "")) > existing.getFieldTime(StringDecoder.decode("", ""))
                    && !existing.sameNutrients(remote.nutrients)
                ) {
                    // The first nutrient block is gated by sameNutrients over the whole list. The
                    // next three compare one nutrient's value, read through getNutrient(-1, key,
                    // 1.0f) on both foods.
                    existing.putNutrient(Food.findNutrient(StringDecoder.decode("", ""), remote.nutrients))
                    val fieldKey = StringDecoder.decode("", "")
                    remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                    mainNutrientChanged = true
                    changed = true
                }
                var secondNutrientChanged = false
                if (remote.getFieldTime(StringDecoder.decode("", "")) > existing.getFieldTime(StringDecoder.decode("", ""))) {
                    val localValue = existing.getNutrient(-1, StringDecoder.decode("", ""), 1.0f)?.value
                    if (localValue != remote.getNutrient(-1, StringDecoder.decode("", ""), 1.0f)?.value) {
                        existing.putNutrient(Food.findNutrient(StringDecoder.decode("", ""), remote.nutrients))
                        val fieldKey = StringDecoder.decode("", "")
                        remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                        secondNutrientChanged = true
                        changed = true
                    }
                }
                var thirdNutrientChanged = false
                if (remote.getFieldTime(StringDecoder.decode("", "")) > existing.getFieldTime(StringDecoder.decode("", ""))) {
                    val localValue = existing.getNutrient(-1, StringDecoder.decode("", ""), 1.0f)?.value
                    if (localValue != remote.getNutrient(-1, StringDecoder.decode("", ""), 1.0f)?.value) {
                        existing.putNutrient(Food.findNutrient(StringDecoder.decode("", ""), remote.nutrients))
                        val fieldKey = StringDecoder.decode("", "")
                        remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                        thirdNutrientChanged = true
                        changed = true
                    }
                }
                var fourthNutrientChanged = false
                if (remote.getFieldTime(StringDecoder.decode("", "")) > existing.getFieldTime(StringDecoder.decode("", ""))) {
                    val localValue = existing.getNutrient(-1, StringDecoder.decode("", ""), 1.0f)?.value
                    if (localValue != remote.getNutrient(-1, StringDecoder.decode("", ""), 1.0f)?.value) {
                        existing.putNutrient(Food.findNutrient(StringDecoder.decode("", ""), remote.nutrients))
                        val fieldKey = StringDecoder.decode("", "")
                        remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                        fourthNutrientChanged = true
                        changed = true
                    }
                }
                // Nutrient values are rescaled when the serving weight changed.
                if (quantityChanged) {
                    // After a quantity or unit change, only the nutrients not taken from the
                    // backup are multiplied by ratio. Locally kept values follow the new serving
                    // weight, while values copied from the backup stay as sent.
                    if (ratio != 1.0f) {
                        if (!mainNutrientChanged) {
                            existing.nutrients?.firstOrNull { it.name == StringDecoder.decode("", "") }
                                ?.let { existing.putNutrient(it.withValue(it.value * ratio)) }
                        }
                        if (!secondNutrientChanged) {
                            existing.nutrients?.firstOrNull { it.name == StringDecoder.decode("", "") }
                                ?.let { existing.putNutrient(it.withValue(it.value * ratio)) }
                        }
                        if (!thirdNutrientChanged) {
                            existing.nutrients?.firstOrNull { it.name == StringDecoder.decode("", "") }
                                ?.let { existing.putNutrient(it.withValue(it.value * ratio)) }
                        }
                        if (!fourthNutrientChanged) {
                            existing.nutrients?.firstOrNull { it.name == StringDecoder.decode("", "") }
                                ?.let { existing.putNutrient(it.withValue(it.value * ratio)) }
                        }
                    }
                } else if (oldWeight != remote.getServing(-1)?.weight) {
                    val scale = (remote.getServing(-1)?.weight ?: 1.0f) / oldWeight
                    if (mainNutrientChanged) {
                        existing.nutrients?.firstOrNull { it.name == StringDecoder.decode("", "") }
                            ?.let { existing.putNutrient(it.withValue(it.value * scale)) }
                    }
                    if (secondNutrientChanged) {
                        existing.nutrients?.firstOrNull { it.name == StringDecoder.decode("", "") }
                            ?.let { existing.putNutrient(it.withValue(it.value * scale)) }
                    }
                    if (thirdNutrientChanged) {
                        existing.nutrients?.firstOrNull { it.name == StringDecoder.decode("", "") }
                            ?.let { existing.putNutrient(it.withValue(it.value * scale)) }
                    }
                    if (fourthNutrientChanged) {
                        existing.nutrients?.firstOrNull { it.name == StringDecoder.decode("", "") }
                            ?.let { existing.putNutrient(it.withValue(scale * it.value)) }
                    }
                }
                if (remote.getFieldTime(StringDecoder.decode("", "")) > existing.getFieldTime(StringDecoder.decode("", ""))
                    && existing.description != remote.description
                ) {
                    existing.updateDescription(remote.description)
                    val fieldKey = StringDecoder.decode("", "")
                    remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                    changed = true
                }
                // Only changed foods are written back. deleteFlag is reset to 0 so an edited food
                // is live again, and removal from localList keeps the food out of the deletion
                // pass.
                if (changed) {
                    existing.deleteFlag = 0
                    updated.add(existing)
                    localList.remove(existing)
                }
            }
        }
        // Local foods deleted in the backup and not changed since the backup are deleted.
        for (existing in localList) {
            val remote = FoodRepository.findFood(existing.id, serverList)
            // All four conditions must hold, and an equal time keeps the food. Example: with
            // backupTime 5000, a local updateTime of 4000 gets the food deleted, while 6000 keeps
            // it even though the backup marks it deleted.
            if (remote != null && remote.deleteFlag == 1 && existing.deleteFlag != 1 && existing.updateTime < backupTime) {
                toDelete.add(existing)
            }
        }
        if (toDelete.isNotEmpty()) {
            for (item in toDelete) {
                // Deletes run one id at a time, before the batch insert of updated foods.
                foodRepository.dao.deleteFood(item.id)
                localList.remove(item)
            }
        }
        if (updated.isNotEmpty()) {
            foodRepository.dao.insertFoods(updated)
        }
        // The table is read again so deletions and inserts show in the export. Nutrients and
        // servings are stored as JSON text through toString, not as nested arrays.
        val merged = foodRepository.dao.getFoods()
        val mergedServerList = JSONArray()
        for (item in merged) {
            val jSONObject = JSONObject()
            try {
                jSONObject.put(Food.KEY_ID, item.id)
                jSONObject.put(Food.KEY_SOURCE, item.source)
                jSONObject.put(Food.KEY_LANGUAGE, item.language)
                jSONObject.put(Food.KEY_DELETE_FLAG, item.deleteFlag)
                jSONObject.put(Food.KEY_BRAND_ID, item.brandId)
                jSONObject.put(Food.KEY_SERVING_TEXT, item.servingText)
                jSONObject.put(Food.KEY_FAVORITE, item.favorite)
                jSONObject.put(Food.KEY_NAME, item.name)
                jSONObject.put(Food.KEY_CATEGORY, item.category)
                jSONObject.put(Food.KEY_DESCRIPTION, item.description)
                jSONObject.put(Food.KEY_BARCODE, item.barcode)
                jSONObject.put(Food.KEY_IMAGE_URL, item.imageUrl)
                jSONObject.put(Food.KEY_BRAND, item.brand)
                jSONObject.put(Food.KEY_UPDATE_TIME, item.updateTime)
                val nutrientArray = JSONArray()
                item.nutrients?.forEach { nutrientArray.put(it.toJson()) }
                val servingArray = JSONArray()
                item.servings?.forEach { servingArray.put(it.toJson()) }
                jSONObject.put(Food.KEY_NUTRIENTS, nutrientArray.toString())
                jSONObject.put(Food.KEY_SERVINGS, servingArray.toString())
                jSONObject.put(Food.KEY_EXTRA, item.extra)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mergedServerList.put(jSONObject)
        }
        writeBytes(backupData, mergedServerList, StringDecoder.decode("", ""))
    }


    /**
     * Runs one full restore-and-merge pass. When StorageUtils.getBackupFile returns null nothing
     * is merged, but the finish event and the callback still fire. Every merge step is called with
     * local = false, so each one reads its backup file. Foods, favorite foods, sports and favorite
     * sports use backupTime for deletions or conflicts, while the other types use their own record
     * times or dates.
     */
    suspend fun processingMergeMultiFile(context: Context, callback: FlagCallback) {
        if (StorageUtils.getBackupFile(context) != null) {
            try {
                StorageUtils.prepareBackupFiles(context)
                val backupInfo = StorageUtils.readFile(context, backupInfoKey)
                // backupTime comes from the backup info object. An empty info string, or a missing
                // key (optLong returns 0), gives 0. A local updateTime of 0 or more is never
                // earlier than 0, so the backup-time overrides and deletions then do not fire.
                val backupTime = if (backupInfo.isNotEmpty()) {
                    JSONObject(backupInfo).optLong(StringDecoder.decode("", ""))
                } else {
                    0L
                }
                val timestampsJson = StorageUtils.readFile(context, timestampsKey)
                // timestamps maps each key of the timestamps object to its long value. The same
                // map goes to mergeBackupData and to the settings step.
                val timestamps = HashMap<String, Long>()
                if (timestampsJson.isNotEmpty()) {
                    val timestampsObject = JSONObject(timestampsJson)
                    val keys = timestampsObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        timestamps[key] = timestampsObject.optLong(key)
                    }
                }
                // The steps run one after another. An exception escaping any step other than the
                // separately guarded settings and finishMerge calls jumps to the outer catch and
                // skips all later steps.
                mergeBackupData(context, backupInfo, timestamps)
                mergeWaterRecords(context)
                mergeFoodRecords(context)
                processingMergeWeightData(context, false)
                try {
                    // The settings step has its own try, so an unreadable settings file does not
                    // stop the record merges that follow.
                    val settingsJson = StorageUtils.readFile(context, settingsKey)
                    ConfigApplier.applyConfig(context, settingsJson, timestamps)
                    StorageUtils.saveSettings(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // migrateWaterData runs after the settings step and reads the profile JSON from
                // Settings2 as it stands at that point.
                migrateWaterData(context)
                processingMergeFoodData(context, backupTime, false)
                processingMergeDiaryData(context, false)
                processingMergeFavoriteFoodData(context, backupTime, false)
                processingMergeSportData(context, backupTime, false)
                processingMergeFavoriteSportData(context, backupTime, false)
                mergeMealReminders(context, false)
                processingMergeActivityData(context, false)
                processingMergeReminderData(context)
                exportBackupRecords(context)
                try {
                    // A failure in finishMerge is only printed; the event below is still posted.
                    StorageUtils.finishMerge(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // The event and the callback both report true, whether the merge ran, was skipped or
        // failed part way.
        LiveEventBus.get<Any>(mergeFinishedEventKey).post(true)
        callback.onToggle(true)
    }


    /**
     * Merges SessionRecord rows from the backup into the session table with the id scheme of
     * processingMergeDiaryData. The same id, name and date mean one session, and the strictly
     * later updateTime wins. The same id with a different name or date keeps both, by adding a
     * copy of the local session without its id. Six fields are exported per session.
     */
    suspend fun mergeMealReminders(backupData: Context, local: Boolean) {
        val serverList = ArrayList<SessionRecord>()
        if (!local) {
            try {
                val reminderData2 = StorageUtils.readFile(backupData, sessionRecordsKey)
                if (!TextUtils.isEmpty(reminderData2)) {
                    val jSONArray = JSONArray(reminderData2)
                    for (i in 0 until jSONArray.length()) {
                        serverList.add(SessionRecord.parse(jSONArray.getJSONObject(i)))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // SportRepository serves both the sport catalogue and these sessions; sessions are read
        // and inserted through its DAO.
        val sportRepository = SportRepository.getInstance(backupData)
        val updated = ArrayList<SessionRecord>()
        val localList = sportRepository.dao.getSessions()
        for (remote in serverList) {
            val id = remote.id
            var existing: SessionRecord? = null
            if (id >= 0L && !localList.isNullOrEmpty()) {
                existing = localList.firstOrNull { it.id == id }
            }
            if (existing != null) {
                if (!(existing.id == remote.id && existing.name == remote.name && existing.date == remote.date)) {
                    // The local entry is kept as a new row next to the backup entry.
                    updated.add(remote)
                    val copy = SessionRecord()
                    copy.updateTime = existing.updateTime
                    copy.date = existing.date
                    copy.duration = existing.duration
                    copy.name = existing.name
                    copy.calories = existing.calories
                    copy.steps = existing.steps
                    copy.distance = existing.distance
                    copy.startTime = existing.startTime
                    copy.endTime = existing.endTime
                    copy.note = existing.note
                    updated.add(copy)
                    // Removed so that a repeated backup id is treated as new rather than compared
                    // again with this local session.
                    localList.remove(existing)
                } else if (existing.updateTime < remote.updateTime) {
                    updated.add(remote)
                }
            } else {
                updated.add(remote)
            }
        }
        if (updated.isNotEmpty()) {
            sportRepository.dao.insertSessions(updated)
        }
        val merged = sportRepository.dao.getSessions()
        val mergedServerList = JSONArray()
        for (item in merged) {
            val jSONObject = JSONObject()
            jSONObject.put(SessionRecord.KEY_ID, item.id)
            jSONObject.put(SessionRecord.KEY_UPDATE_TIME, item.updateTime)
            jSONObject.put(SessionRecord.KEY_DURATION, item.duration)
            jSONObject.put(SessionRecord.KEY_NAME, item.name)
            jSONObject.put(SessionRecord.KEY_DATE, item.date)
            jSONObject.put(SessionRecord.KEY_CALORIES, item.calories)
            mergedServerList.put(jSONObject)
        }
        writeBytes(backupData, mergedServerList, StringDecoder.decode("", ""))
    }


    /**
     * Merges the sport catalogue with the per-field scheme of processingMergeFoodData, over name,
     * icon, met, unitType and unit, without serving or nutrient handling. Matched sports that
     * changed get deleteFlag 0 and are reinserted. Unmatched backup sports are inserted whole.
     * Local sports flagged deleted in the backup and not updated since backupTime are deleted.
     */
    suspend fun processingMergeSportData(backupData: Context, backupTime: Long, local: Boolean) {
        val serverList = ArrayList<Sport>()
        if (!local) {
            try {
                val reminderData2 = StorageUtils.readFile(backupData, sportRecordsKey)
                if (!TextUtils.isEmpty(reminderData2)) {
                    val jSONArray = JSONArray(reminderData2)
                    for (i2 in 0 until jSONArray.length()) {
                        serverList.add(Sport.fromJson(jSONArray.getJSONObject(i2)))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val sportRepository = SportRepository.getInstance(backupData)
        val localList = sportRepository.dao.getSports()
        val updated = ArrayList<Sport>()
        val toDelete = ArrayList<Sport>()
        for (remote in serverList) {
            val existing = SportRepository.findSport(remote.id, localList)
            if (existing == null) {
                updated.add(remote)
            } else {
                // Each field is taken from the backup only when the backup changed it later.
                var changed = false
                if (remote.getFieldTime(StringDecoder.decode("", "")) > existing.getFieldTime(StringDecoder.decode("", ""))
                    && existing.name != remote.name
                ) {
                    existing.updateName(remote.name)
                    val fieldKey = StringDecoder.decode("", "")
                    remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                    changed = true
                }
                if (remote.getFieldTime(StringDecoder.decode("", "")) > existing.getFieldTime(StringDecoder.decode("", ""))
                    && existing.icon != remote.icon
                ) {
                    existing.updateIcon(remote.icon)
                    val fieldKey = StringDecoder.decode("", "")
                    remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                    changed = true
                }
                // met and unitType are assigned directly, while name, icon and unit go through
                // update methods on the sport.
                if (remote.getFieldTime(StringDecoder.decode("", "")) > existing.getFieldTime(StringDecoder.decode("", ""))) {
                    if (existing.met != remote.met) {
                        existing.met = remote.met
                        val fieldKey = StringDecoder.decode("", "")
                        remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                        changed = true
                    }
                }
                if (remote.getFieldTime(StringDecoder.decode("", "")) > existing.getFieldTime(StringDecoder.decode("", ""))) {
                    if (existing.unitType != remote.unitType) {
                        existing.unitType = remote.unitType
                        val fieldKey = StringDecoder.decode("", "")
                        remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                        changed = true
                    }
                }
                if (remote.getFieldTime(StringDecoder.decode("", "")) > existing.getFieldTime(StringDecoder.decode("", ""))
                    && existing.unit != remote.unit
                ) {
                    existing.updateUnit(remote.unit)
                    val fieldKey = StringDecoder.decode("", "")
                    remote.setFieldTime(remote.getFieldTime(StringDecoder.decode("", "")), fieldKey)
                    changed = true
                }
                // A changed sport leaves localList here, so the deletion pass below cannot remove
                // it.
                if (changed) {
                    existing.deleteFlag = 0
                    updated.add(existing)
                    localList.remove(existing)
                }
            }
        }
        // Local sports deleted in the backup and not changed since the backup are deleted.
        for (existing in localList) {
            val remote = SportRepository.findSport(existing.id, serverList)
            // Example: with backupTime 5000, a local updateTime of 4999 and a backup deleteFlag of
            // 1 get the local sport deleted. A local sport already flagged 1 is left alone.
            if (remote != null && remote.deleteFlag == 1 && existing.deleteFlag != 1 && existing.updateTime < backupTime) {
                toDelete.add(existing)
            }
        }
        if (toDelete.isNotEmpty()) {
            for (item in toDelete) {
                sportRepository.dao.deleteSport(item.id)
                localList.remove(item)
            }
        }
        if (updated.isNotEmpty()) {
            sportRepository.dao.insertSports(updated)
        }
        // The table is read again after deletes and inserts; twelve keys are written per sport.
        val merged = sportRepository.dao.getSports()
        val mergedServerList = JSONArray()
        for (item in merged) {
            val jSONObject6 = JSONObject()
            try {
                jSONObject6.put(Sport.KEY_ID, item.id)
                jSONObject6.put(Sport.KEY_NAME, item.name)
                jSONObject6.put(Sport.KEY_TYPE, item.type)
                jSONObject6.put(Sport.KEY_ICON, item.icon)
                jSONObject6.put(Sport.KEY_UNIT_TYPE, item.unitType)
                jSONObject6.put(Sport.KEY_UNIT, item.unit)
                jSONObject6.put(Sport.KEY_DELETE_FLAG, item.deleteFlag)
                jSONObject6.put(Sport.KEY_CATEGORY, item.category)
                jSONObject6.put(Sport.KEY_MET, item.met)
                jSONObject6.put(Sport.KEY_DESCRIPTION, item.description)
                jSONObject6.put(Sport.KEY_UPDATE_TIME, item.updateTime)
                jSONObject6.put(Sport.KEY_EXTRA, item.extra)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mergedServerList.put(jSONObject6)
        }
        writeBytes(backupData, mergedServerList, StringDecoder.decode("", ""))
    }


    /**
     * Merges weight entries keyed by their date value rather than an id. For a date present on
     * both sides the entry with the strictly larger updateTime wins, and dates found only in the
     * backup are added. Ties keep the local values.
     */
    suspend fun processingMergeWeightData(backupData: Context, local: Boolean) {
        val serverList = ArrayList<WeightRecord>()
        if (!local) {
            try {
                val reminderData2 = StorageUtils.readFile(backupData, weightRecordsKey)
                if (!TextUtils.isEmpty(reminderData2)) {
                    val jSONArray = JSONArray(reminderData2)
                    for (i2 in 0 until jSONArray.length()) {
                        WeightRecord.fromJson(jSONArray.getJSONObject(i2))?.let { serverList.add(it) }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val weightRepository = WeightRepository.getInstance(backupData)
        val updated = ArrayList<WeightRecord>()
        val dao = weightRepository.weightDao
        var localList = dao.getAll()
        val localMap = HashMap<Long, WeightRecord>()
        for (item in localList) {
            // A later local entry with the same date overwrites an earlier one in localMap, so
            // only the last of such duplicates takes part in the comparison.
            localMap[item.date] = item
        }
        for (remote in serverList) {
            val existing = localMap[remote.date]
            if (existing != null) {
                val updateTime = remote.updateTime
                // Example: local updateTime 100 and backup 100 mean the backup entry is skipped. A
                // backup at 150 has its note, updateTime and weight copied onto the local object
                // and is queued for insert.
                if (updateTime <= existing.updateTime) continue
                existing.note = remote.note
                existing.updateTime = updateTime
                existing.weight = remote.weight
            } else {
                localMap[remote.date] = remote
            }
            // The backup record is what gets inserted. The in-place edits on the local object
            // matter only for later backup records with the same date.
            updated.add(remote)
        }
        if (updated.isNotEmpty()) {
            dao.insertAll(updated)
            // The table is read again only after an insert; otherwise the list read at the start
            // is exported unchanged.
            localList = dao.getAll()
        }
        val merged = ArrayList(localList)
        val mergedServerList = JSONArray()
        for (item in merged) {
            val jSONObject7 = JSONObject()
            try {
                jSONObject7.put(WeightRecord.KEY_DATE, item.date)
                jSONObject7.put(WeightRecord.KEY_WEIGHT, item.weight)
                jSONObject7.put(WeightRecord.KEY_NOTE, item.note)
                jSONObject7.put(WeightRecord.KEY_UPDATE_TIME, item.updateTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mergedServerList.put(jSONObject7)
        }
        writeBytes(backupData, mergedServerList, StringDecoder.decode("", ""))
    }


    /**
     * Restores water settings from the backup, then writes the current profile JSON out. A failure
     * while restoring water settings is printed, and the profile step still runs. The profile step
     * has no try: a malformed profile string throws out of this method into
     * processingMergeMultiFile, which then skips its remaining steps.
     */
    private suspend fun migrateWaterData(context: Context) {
        try {
            val waterJson = StorageUtils.readFile(context, waterSettingsKey)
            if (waterJson.isNotEmpty()) {
                WaterHistoryRepository.getInstance(context).restoreFromJson(context, JSONObject(waterJson))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (Settings2.getInstance(context).getProfileJson().isNotEmpty()) {
            val profile = JSONObject(Settings2.getInstance(context).getProfileJson())

            // Uses the same encoding as writeBytes: the text goes through
            // AppUtils.Helpers.applyKey and is written as UTF-8 bytes.
            val applyKey = AppUtils.Helpers.applyKey(profile.toString())
            val bytes = applyKey.toByteArray(Charsets.UTF_8)
            StorageUtils.writeFile(context, bytes, StringDecoder.decode("", ""))
        }
    }

    /**
     * Applies the backup info object one setting at a time. Each of the seventeen calls gives
     * ConfigApplier.applyIfNewer the parsed object, a key, the LongPrefStore cache, the backup
     * timestamps and an object that applies that one value; whether to apply is decided inside
     * applyIfNewer. An empty string skips all of them, but StorageUtils.saveCounters runs either
     * way. Invalid JSON throws from the JSONObject constructor before any setting is applied.
     */
    private suspend fun mergeBackupData(context: Context, backupData: String, backupTimestamps: HashMap<String, Long>) {
        if (backupData.isNotEmpty()) {
            val prefs = Settings2.getInstance(context)
            // The same LongPrefStore cache goes to every applyIfNewer call below.
            val counterManager = LongPrefStore.get(context).cache
            val backupJson = JSONObject(backupData)
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, ReminderScheduler2(context))
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, ReminderCanceller(context))
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, NotificationEnabledSetter(prefs))
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, SoundEnabledSetter(prefs))
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, VibrationEnabledSetter(prefs))
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, IntervalSetter(prefs))
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, HourSetter(prefs))
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, MinuteSetter(prefs))
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, SecondSetter(prefs))
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, IntSettingWriter(prefs))
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, CounterSettingWriter(prefs))
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, ModeSelector(context, prefs))
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, ModeSelectionSetter(prefs))
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, ReminderScheduler(context))
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, SelectedIdsSetter(context))
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, BooleanPrefSetter(context))
            ConfigApplier.applyIfNewer(backupJson, StringDecoder.decode("", ""), counterManager, backupTimestamps, BooleanPrefSetter2(context))
        }
        StorageUtils.saveCounters(context, false)
    }

    /**
     * Parses water records from the backup and leaves the merge rule to
     * WaterHistoryRepository.mergeWaterRecords. The list it returns is exported element by element
     * through toJson. Unlike most merges here, this one does not suspend and has no local switch,
     * so it always reads the backup file. Records whose fromJson returns null are dropped before
     * the merge.
     */
    private fun mergeWaterRecords(context: Context) {
        val serverList = ArrayList<WaterRecord>()
        try {
            val reminderData2 = StorageUtils.readFile(context, waterRecordsKey)
            if (!TextUtils.isEmpty(reminderData2)) {
                val jSONArray = JSONArray(reminderData2)
                for (i in 0 until jSONArray.length()) {
                    WaterRecord.fromJson(jSONArray.getJSONObject(i))?.let { serverList.add(it) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val merged = WaterHistoryRepository.getInstance(context).mergeWaterRecords(serverList)
        val mergedServerList = JSONArray()
        for (item in merged) {
            mergedServerList.put(item.toJson())
        }
        writeBytes(context, mergedServerList, StringDecoder.decode("", ""))
    }

    /**
     * Merges DrinkRecord entries by id into the drink table of WaterHistoryRepository. Local rows
     * are loaded into a LongSparseArray keyed by id. A backup record with an unknown id, or newer
     * than the row with its id, is queued for insert and replaces the map entry. The export is
     * built from that map, not from a fresh table read, and because LongSparseArray keeps keys
     * sorted the records come out in ascending id order.
     */
    private fun mergeFoodRecords(context: Context) {
        val serverList = ArrayList<DrinkRecord>()
        try {
            val reminderData2 = StorageUtils.readFile(context, drinkRecordsKey)
            if (!TextUtils.isEmpty(reminderData2)) {
                val jSONArray = JSONArray(reminderData2)
                for (i in 0 until jSONArray.length()) {
                    DrinkRecord.fromJson(jSONArray.getJSONObject(i))?.let { serverList.add(it) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This is the same WaterHistoryRepository that mergeWaterRecords uses, reached here
        // through its drinkDao.
        val repository = WaterHistoryRepository.getInstance(context)
        val updated = ArrayList<DrinkRecord>()
        val records = LongSparseArray<DrinkRecord>()
        val dao = repository.drinkDao
        for (item in dao.getAll()) {
            records.put(item.id, item)
        }
        // A backup record replaces a local one only when it was updated later.
        for (remote in serverList) {
            if (records.indexOfKey(remote.id) >= 0) {
                val existing = records.get(remote.id) ?: continue
                // Example: a local id 7 has updateTime 100. A backup record id 7 with updateTime
                // 150 replaces it, and one with 100 is ignored. The map is updated as the loop
                // runs, so a second backup record with id 7 is compared against the first one that
                // won.
                if (remote.updateTime <= existing.updateTime) continue
            }
            updated.add(remote)
            records.put(remote.id, remote)
        }
        if (updated.isNotEmpty()) {
            dao.insertAll(updated)
        }
        val merged = ArrayList<DrinkRecord>()
        for (i in 0 until records.size()) {
            merged.add(records.valueAt(i))
        }
        val mergedServerList = JSONArray()
        for (item in merged) {
            val jSONObject = JSONObject()
            try {
                jSONObject.put(DrinkRecord.KEY_ID, item.id)
                jSONObject.put(DrinkRecord.KEY_CAPACITY, item.capacity)
                jSONObject.put(DrinkRecord.KEY_UNIT, item.unit)
                jSONObject.put(DrinkRecord.KEY_DRINK_TYPE, item.drinkType)
                jSONObject.put(DrinkRecord.KEY_RECORD_TIME, item.recordTime)
                jSONObject.put(DrinkRecord.KEY_STATUS, item.status)
                jSONObject.put(DrinkRecord.KEY_UPDATE_TIME, item.updateTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mergedServerList.put(jSONObject)
        }
        writeBytes(context, mergedServerList, StringDecoder.decode("", ""))
    }

    /**
     * Merges ReminderRecord rows by calendar day rather than by id. Each backup record is compared
     * with every local record of the same day, and each older local record takes over its
     * updateTime, date, content and enabled values. A backup record whose day matches no local
     * record is inserted as a new record built from those four fields, without the backup id.
     */
    private suspend fun processingMergeReminderData(backupData: Context) {
        val serverList = ArrayList<ReminderRecord>()
        try {
            val reminderData2 = StorageUtils.readFile(backupData, reminderRecordsKey)
            if (!TextUtils.isEmpty(reminderData2)) {
                val jSONArray = JSONArray(reminderData2)
                for (i in 0 until jSONArray.length()) {
                    serverList.add(ReminderRecord.parse(jSONArray.optJSONObject(i)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val repo = ReminderRepository.getInstance(backupData)
        val dao = repo.dao
        val localList = dao.getAll()
        val updated = ArrayList<ReminderRecord>()
        for (remote in serverList) {
            // Entries of the same day are merged; the later update wins.
            var same = false
            for (existing in localList) {
                val calendar = Calendar.getInstance()
                val calendar2 = CalendarUtils.withTimes(calendar, existing.date, remote.date)
                // Calendar fields 6, 2 and 1 are DAY_OF_YEAR, MONTH and YEAR, so two dates match
                // only when all three agree.
                if (calendar.get(6) == calendar2.get(6) && calendar.get(2) == calendar2.get(2) && calendar.get(1) == calendar2.get(1)) {
                    if (existing.updateTime < remote.updateTime) {
                        existing.updateTime = remote.updateTime
                        existing.date = remote.date
                        existing.content = remote.content
                        existing.enabled = remote.enabled
                        // The local object is edited in place, so a second backup record for the
                        // same day must be newer than the first to replace it again, and the same
                        // local record can then be queued twice. Example: local 100, then backup
                        // records at 200 and 150; only the values from 200 are applied.
                        updated.add(existing)
                    }
                    // same is set even when the local record is newer, which stops the backup
                    // record from being added as a new row.
                    same = true
                }
            }
            if (!same) {
                updated.add(ReminderRecord().apply {
                    updateTime = remote.updateTime
                    date = remote.date
                    content = remote.content
                    enabled = remote.enabled
                })
            }
        }
        if (updated.isNotEmpty()) {
            dao.insertAll(updated)
        }
        // The table is read again after the insert; five keys are exported per record.
        val daily = ReminderRepository.getInstance(backupData).dao.getAll()
        val mergedServerList = JSONArray()
        for (item in daily) {
            val jSONObject = JSONObject()
            try {
                jSONObject.put(ReminderRecord.KEY_ID, item.id)
                jSONObject.put(ReminderRecord.KEY_CONTENT, item.content)
                jSONObject.put(ReminderRecord.KEY_ENABLED, item.enabled)
                jSONObject.put(ReminderRecord.KEY_DATE, item.date)
                jSONObject.put(ReminderRecord.KEY_UPDATE_TIME, item.updateTime)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            mergedServerList.put(jSONObject)
        }
        writeBytes(backupData, mergedServerList, StringDecoder.decode("", ""))
    }

    /**
     * Restores step reminders from the backup through ReminderManager.restoreReminders, then
     * exports every reminder loaded through Logger, which is ReminderManager under an import
     * alias. Each exported reminder is an object holding its type and its toSettingsJson value. A
     * parse or restore failure is printed, and the export still runs.
     */
    private suspend fun exportBackupRecords(context: Context) {
        try {
            val reminderData2 = StorageUtils.readFile(context, stepReminderKey)
            if (!TextUtils.isEmpty(reminderData2)) {
                val jSONArray = JSONArray(reminderData2)
                // The boolean from restoreReminders gates the broadcast. A failure to send it is
                // printed and does not stop the export.
                if (ReminderManager.restoreReminders(context, jSONArray)) {
                    try {
                        context.sendBroadcast(Intent("steptracker.stepcounter.pedometer.ACTION_BROADCAST_REQ_SERVICE_UPDATE"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val mergedServerList = JSONArray()
        for (item: Record in Logger.loadReminders(context)) {
            val jSONObject = JSONObject()
            try {
                jSONObject.put(StringDecoder.decode("", ""), item.type)
                jSONObject.put(StringDecoder.decode("", ""), item.toSettingsJson())
                // put and the append share one try, so a reminder whose put throws JSONException
                // is left out of the array rather than written half filled.
                mergedServerList.put(jSONObject)
            } catch (e2: JSONException) {
                e2.printStackTrace()
            }
        }
        writeBytes(context, mergedServerList, StringDecoder.decode("", ""))
    }

    /**
     * Serializes a merged array, passes the text through AppUtils.Helpers.applyKey and writes the
     * result as UTF-8 bytes under fileName. Both branches write the file, so an empty merge result
     * still replaces what was stored. The empty case also calls CalendarUtils.concat with a
     * builder started from BackupController.LOG_TAG.
     */
    private fun writeBytes(
        backupData: Context,
        mergedServerList: JSONArray,
        fileName: String
    ) {
        val applyKey = AppUtils.Helpers.applyKey(mergedServerList.toString())
        val bytes = applyKey.toByteArray(Charsets.UTF_8)
        if (mergedServerList.length() == 0) {
            CalendarUtils.concat(StringBuilder(BackupController.LOG_TAG), "", "")
            StorageUtils.writeFile(backupData, bytes, fileName)
        } else {
            StorageUtils.writeFile(backupData, bytes, fileName)
        }
    }

    companion object {

        /**
         * Volatile so that an instance stored by getInstance on one thread is seen by the
         * unsynchronized read on another.
         */
        @Volatile
        var instance: CalorieBackupRepository? = null

        /**
         * These keys and file names are decoded once, when the companion is initialized. The merge
         * methods read backup files with them, and processingMergeMultiFile posts its finish event
         * under mergeFinishedEventKey.
         */
        val mergeFinishedEventKey = StringDecoder.decode("", "")
        val backupInfoKey = StringDecoder.decode("", "")
        val waterRecordsKey = StringDecoder.decode("", "")
        val drinkRecordsKey = StringDecoder.decode("", "")
        val weightRecordsKey = StringDecoder.decode("", "")
        val foodRecordsKey = StringDecoder.decode("", "")
        val diaryRecordsKey = StringDecoder.decode("", "")
        val favoriteFoodKey = StringDecoder.decode("", "")
        val sportRecordsKey = StringDecoder.decode("", "")
        val favoriteSportKey = StringDecoder.decode("", "")
        val sessionRecordsKey = StringDecoder.decode("", "")
        val settingsKey = StringDecoder.decode("", "")
        val timestampsKey = StringDecoder.decode("", "")
        val activityRecordsKey = StringDecoder.decode("", "")
        val waterSettingsKey = StringDecoder.decode("", "")
        val reminderRecordsKey = StringDecoder.decode("", "")
        val stepReminderKey = StringDecoder.decode("", "")

        /**
         * Double-checked lazy creation: the first context passed builds the instance, and later
         * calls return the stored instance and ignore their context.
         */
        fun getInstance(context: Context): CalorieBackupRepository {
            return instance ?: synchronized(this) {
                instance ?: CalorieBackupRepository(context).also { instance = it }
            }
        }

        /**
         * Stores the current wall-clock time in milliseconds as SettingsStore.lastBackupTime.
         */
        fun markBackupTime(context: Context) {
            val currentTime = System.currentTimeMillis()
            val storage = SettingsStore.get(context)
            storage.lastBackupTime = currentTime
        }
    }
}
