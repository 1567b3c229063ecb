package app.backup

import app.codec.FoodDao
import app.drink.DrinkRecord
import app.codec.WeightDao
import app.model.DateStamp
import app.model.LayoutItem
import app.model.Measurement
import app.model.Product
import app.model.Profile
import app.model.ScaledValue
import app.model.SessionRecord
import app.model.Summary
import app.model.Task
import app.model.Workout
import app.prefs.ReminderDatabaseHolder
import app.prefs.ReminderRepository
import android.content.Context
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import model.ReminderRecord
import org.json.JSONArray
import org.json.JSONObject

// CalorieBackupRepository reads the app's entities under the backup's own names (h6's reading of them: a food is a
// Product, a sport a Workout, a logged meal a Task, a favourite food a Profile, a favourite sport a Summary, a weight
// a DateStamp, an activity day a Measurement); these are those names, field for field in the order of each entity's
// JSON keys. What the entity has no column for reads as unset.

// The food repository (ReminderRepository: the FoodDao of AppDatabase) and its three tables under the merge's names.
val ReminderRepository.dao: FoodDao get() = getDao()

fun FoodDao.getFoods(): ArrayList<Product> = getAllProducts()

fun FoodDao.insertFoods(foods: List<Product>) = insertPurchases(foods)

/** Deletes the foods of [id] (their rows go by name). */
fun FoodDao.deleteFood(id: Int) = getAllProducts().filter { it.id == id }.forEach { deleteByName(it.title) }

fun FoodDao.getDiaryEntries(): ArrayList<Task> = getAllTracks()

fun FoodDao.insertDiaryEntries(entries: List<Task>) = insertTracks(entries)

fun FoodDao.getFavoriteFoods(): ArrayList<Profile> = getAllItems()

fun FoodDao.insertFavoriteFoods(items: ArrayList<Profile>) = insertItems(items)

/** The food of [list] with [id]. */
fun ReminderRepository.Companion.findFood(id: Int, list: List<Product>?): Product? = list?.firstOrNull { it.id == id }

// A food (Product): its fields are set as the merge takes them from the backup.
fun Product.updateName(value: String?) = setName(value)

fun Product.updateBrand(value: String?) { brand = value }

fun Product.updateCategory(value: String?) { category = value }

fun Product.updateDescription(value: String?) { description = value }

fun Product.sameServings(servings: ArrayList<ScaledValue>?): Boolean = areUnitsEqual(servings)

fun Product.sameNutrients(nutrients: ArrayList<LayoutItem>?): Boolean = areItemsEqual(nutrients)

/** The nutrient [label] of serving [index], scaled to [scale]. */
fun Product.getNutrient(index: Int, label: String, scale: Float): LayoutItem? = variantFor(index, label, scale)

/** The food's deleted mark: its sync flag. */
var Product.deleteFlag: Int
    get() = syncFlag
    set(value) { syncFlag = value }

val Product.language: String? get() = locale

val Product.brandId: String? get() = color

val Product.servingText: String? get() = servingName

val Product.favorite: Int get() = sortOrder

val Product.extra: String? get() = note

fun Product.ProductJson.findNutrient(label: String, nutrients: ArrayList<LayoutItem>?): LayoutItem? = findItem(label, nutrients)

// The backup file's keys, in the merge's column order.
val Product.ProductJson.KEY_ID: String get() = KEY_1
val Product.ProductJson.KEY_SOURCE: String get() = KEY_2
val Product.ProductJson.KEY_LANGUAGE: String get() = KEY_3
val Product.ProductJson.KEY_DELETE_FLAG: String get() = KEY_4
val Product.ProductJson.KEY_BRAND_ID: String get() = KEY_5
val Product.ProductJson.KEY_SERVING_TEXT: String get() = KEY_6
val Product.ProductJson.KEY_FAVORITE: String get() = KEY_7
val Product.ProductJson.KEY_NAME: String get() = KEY_8
val Product.ProductJson.KEY_CATEGORY: String get() = KEY_9
val Product.ProductJson.KEY_DESCRIPTION: String get() = KEY_10
val Product.ProductJson.KEY_BARCODE: String get() = KEY_11
val Product.ProductJson.KEY_IMAGE_URL: String get() = KEY_12
val Product.ProductJson.KEY_BRAND: String get() = KEY_13
val Product.ProductJson.KEY_UPDATE_TIME: String get() = KEY_14
val Product.ProductJson.KEY_NUTRIENTS: String get() = KEY_15
val Product.ProductJson.KEY_SERVINGS: String get() = KEY_16
val Product.ProductJson.KEY_EXTRA: String get() = KEY_17

// A nutrient (LayoutItem): its name and amount.
val LayoutItem.name: String get() = label

val LayoutItem.value: Float get() = scale

fun LayoutItem.withValue(value: Float): LayoutItem = LayoutItem(label, key, level, width, height, depth, value, children, rank)

// A serving (ScaledValue): its weight in grams, its amount and its size.
var ScaledValue.weight: Float
    get() = baseValue
    set(value) { baseValue = value }

var ScaledValue.quantity: Float
    get() = value
    set(value) { this.value = value }

var ScaledValue.size: Float
    get() = offset
    set(value) { offset = value }

// A sport (Workout): its field times stand in its JSON.
fun Workout.getFieldTime(key: String): Long = getLongProp(key)

fun Workout.setFieldTime(time: Long, key: String) = putLong(time, key)

var Workout.name: String?
    get() = title
    set(value) { title = value }

fun Workout.updateName(value: String?) { title = value }

val Workout.icon: String get() = iconUrl

fun Workout.updateIcon(value: String) = setIconUrl(value)

/** The sport's MET value. */
var Workout.met: Float
    get() = factor
    set(value) { factor = value }

var Workout.unitType: Int
    get() = code
    set(value) { code = value }

val Workout.unit: String get() = label

fun Workout.updateUnit(value: String) = setLabel(value)

val Workout.updateTime: Long get() = timestamp

/** The sport's deleted mark: its status. */
var Workout.deleteFlag: Int
    get() = status.toIntOrNull() ?: 0
    set(value) = setStatus(value.toString())

val Workout.WorkoutSerializer.KEY_ID: String get() = KEY_TITLE
val Workout.WorkoutSerializer.KEY_NAME: String get() = KEY_NOTE
val Workout.WorkoutSerializer.KEY_ICON: String get() = KEY_WEIGHT
val Workout.WorkoutSerializer.KEY_UNIT_TYPE: String get() = KEY_TAG
val Workout.WorkoutSerializer.KEY_UNIT: String get() = KEY_SETS
val Workout.WorkoutSerializer.KEY_DELETE_FLAG: String get() = KEY_LABEL
val Workout.WorkoutSerializer.KEY_CATEGORY: String get() = KEY_CODE
val Workout.WorkoutSerializer.KEY_MET: String get() = KEY_DURATION_N
val Workout.WorkoutSerializer.KEY_DESCRIPTION: String get() = KEY_VALUE
val Workout.WorkoutSerializer.KEY_UPDATE_TIME: String get() = KEY_DURATION
val Workout.WorkoutSerializer.KEY_EXTRA: String get() = KEY_JSON

// A logged meal (Task): keyed by its start time, the food's name as its title.
var Task.id: Long
    get() = firstSeen
    set(value) { firstSeen = value }

var Task.createTime: Long
    get() = firstSeen
    set(value) { firstSeen = value }

var Task.foodId: String?
    get() = title
    set(value) { title = value }

var Task.date: Long
    get() = deadline
    set(value) { deadline = value }

var Task.updateTime: Long
    get() = expiresAt
    set(value) { expiresAt = value }

var Task.mealType: Int
    get() = typeId
    set(value) { typeId = value }

var Task.name: String?
    get() = summary
    set(value) { summary = value }

var Task.amount: Float
    get() = scale
    set(value) { scale = value }

var Task.calories: Float
    get() = value
    set(value) { this.value = value }

var Task.unit: String?
    get() = tag
    set(value) { tag = value }

var Task.servingName: String?
    get() = category
    set(value) { category = value }

var Task.servingWeight: Int
    get() = priority
    set(value) { priority = value }

var Task.imageUrl: String?
    get() = detail
    set(value) { detail = value }

fun Task.Companion.fromJson(json: JSONObject): Task = Task.TaskHelper.fromJson(json)

val Task.Companion.KEY_ID: String get() = KEY_X
val Task.Companion.KEY_UPDATE_TIME: String get() = KEY_Y
val Task.Companion.KEY_DATE: String get() = KEY_Z
val Task.Companion.KEY_FOOD_ID: String get() = KEY_A
val Task.Companion.KEY_MEAL_TYPE: String get() = KEY_B
val Task.Companion.KEY_NAME: String get() = KEY_C
val Task.Companion.KEY_AMOUNT: String get() = KEY_D
val Task.Companion.KEY_CALORIES: String get() = KEY_E
val Task.Companion.KEY_UNIT: String get() = KEY_F

// A favourite food (Profile): keyed by its name.
val Profile.id: String get() = name

val Profile.updateTime: Long get() = lastSync

val Profile.type: Int get() = version

val Profile.data: String get() = region

fun Profile.Companion.fromJson(json: JSONObject): Profile = PARSER.fromJson(json)

val Profile.Companion.KEY_ID: String get() = KEY_S
val Profile.Companion.KEY_UPDATE_TIME: String get() = KEY_T
val Profile.Companion.KEY_NAME: String get() = KEY_U
val Profile.Companion.KEY_TYPE: String get() = KEY_V
val Profile.Companion.KEY_DATA: String get() = KEY_W

// A favourite sport (Summary): keyed by the sport's id.
val Summary.id: String get() = sportId

val Summary.updateTime: Long get() = time

val Summary.data: String get() = tag

fun Summary.Companion.fromJson(json: JSONObject): Summary = PARSER.fromJson(json)

val Summary.Companion.KEY_ID: String get() = KEY_J
val Summary.Companion.KEY_UPDATE_TIME: String get() = KEY_K
val Summary.Companion.KEY_DATA: String get() = KEY_L

// A logged sport (SessionRecord), in the order of its JSON keys.
var SessionRecord.id: Long
    get() = createdAt
    set(value) { createdAt = value }

var SessionRecord.updateTime: Long
    get() = updatedAt
    set(value) { updatedAt = value }

var SessionRecord.duration: Int
    get() = state
    set(value) { state = value }

var SessionRecord.date: Long
    get() = startedAt
    set(value) { startedAt = value }

var SessionRecord.calories: String?
    get() = author
    set(value) { author = value }

var SessionRecord.steps: String?
    get() = category
    set(value) { category = value }

var SessionRecord.distance: String?
    get() = url
    set(value) { url = value }

var SessionRecord.startTime: String?
    get() = tag
    set(value) { tag = value }

var SessionRecord.endTime: String?
    get() = locale
    set(value) { locale = value }

var SessionRecord.note: String?
    get() = color
    set(value) { color = value }

val SessionRecord.Reader.KEY_ID: String get() = KEY_CREATED_AT
val SessionRecord.Reader.KEY_UPDATE_TIME: String get() = KEY_UPDATED_AT
val SessionRecord.Reader.KEY_DURATION: String get() = KEY_STATE
val SessionRecord.Reader.KEY_DATE: String get() = KEY_STARTED_AT
val SessionRecord.Reader.KEY_CALORIES: String get() = KEY_AUTHOR

// A weight (DateStamp): its day, its flag as the note, the time it was written.
var DateStamp.date: Long
    get() = dateCode
    set(value) { dateCode = value }

var DateStamp.note: Boolean
    get() = flag
    set(value) { flag = value }

var DateStamp.updateTime: Long
    get() = timestampMs
    set(value) { timestampMs = value }

val DateStamp.Companion.KEY_DATE: String get() = KEY_DATE_CODE
val DateStamp.Companion.KEY_NOTE: String get() = KEY_FLAG
val DateStamp.Companion.KEY_UPDATE_TIME: String get() = KEY_TIMESTAMP

fun WeightDao.insertAll(weights: List<DateStamp>) = weights.forEach { insert(it) }

// An activity day (Measurement, the rows of ReminderDatabaseHolder's DAO), in the order of its JSON keys.
val ReminderDatabaseHolder.dao get() = daoLazy.value

var Measurement.id: Long
    get() = startTime
    set(value) { startTime = value }

var Measurement.date: Long
    get() = endTime
    set(value) { endTime = value }

var Measurement.value: Float
    get() = latitude
    set(value) { latitude = value }

var Measurement.goal: Float
    get() = longitude
    set(value) { longitude = value }

fun Measurement.Companion.fromJson(json: JSONObject): Measurement = PARSER.fromJson(json)

val Measurement.Companion.KEY_ID: String get() = KEY_ONE
val Measurement.Companion.KEY_DATE: String get() = KEY_TWO
val Measurement.Companion.KEY_VALUE: String get() = KEY_THREE
val Measurement.Companion.KEY_GOAL: String get() = KEY_FOUR
val Measurement.Companion.KEY_UNIT: String get() = KEY_FIVE
val Measurement.Companion.KEY_NOTE: String get() = KEY_SIX

// A day's drinks (DrinkRecord): keyed by its day's time, as DrinkDao.findById reads it.
val DrinkRecord.id: Long get() = recordTime

val DrinkRecord.updateTime: Long get() = recordEnd

val DrinkRecord.unit: Int get() = waterMl

val DrinkRecord.drinkType: Int get() = teaCups

val DrinkRecord.status: Int get() = juiceCups

// The reminder records of the merge: AppDatabase has no table for them, so the food repository keeps them as the
// records' JSON in the app's preferences; an insert replaces the record of the same id and gives a new one the next id.
private const val REMINDER_RECORDS = "reminder_records"

private fun ReminderRecord.toStoredJson(): JSONObject = JSONObject()
    .put("id", id).put("content", content).put("enabled", enabled).put("date", date).put("updateTime", updateTime)

private fun storedReminderRecord(json: JSONObject): ReminderRecord = ReminderRecord().apply {
    id = json.optLong("id")
    content = json.optString("content")
    enabled = json.optBoolean("enabled")
    date = json.optLong("date")
    updateTime = json.optLong("updateTime")
}

fun FoodDao.getAll(): ArrayList<ReminderRecord> {
    val text = FastingApp.instance.getSharedPreferences(REMINDER_RECORDS, Context.MODE_PRIVATE)
        .getString(REMINDER_RECORDS, null) ?: return ArrayList()
    val array = JSONArray(text)
    return (0 until array.length()).mapTo(ArrayList()) { storedReminderRecord(array.getJSONObject(it)) }
}

fun FoodDao.insertAll(records: List<ReminderRecord>) {
    val kept = getAll()
    for (record in records) {
        if (record.id == 0L) record.id = (kept.maxOfOrNull { it.id } ?: 0L) + 1
        kept.removeAll { it.id == record.id }
        kept.add(record)
    }
    val array = JSONArray()
    kept.forEach { array.put(it.toStoredJson()) }
    FastingApp.instance.getSharedPreferences(REMINDER_RECORDS, Context.MODE_PRIVATE).edit()
        .putString(REMINDER_RECORDS, array.toString()).apply()
}
