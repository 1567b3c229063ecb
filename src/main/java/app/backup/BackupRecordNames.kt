package app.backup

import app.model.LayoutItem
import app.model.Product
import app.model.ScaledValue
import app.model.Workout

// CalorieBackupRepository reads the app's entities under the backup's own names (h6's reading of them: a food is a
// Product, a sport a Workout); these are those names. What the entity has no column for reads as unset.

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
