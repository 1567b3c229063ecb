/*
 * Holds one product record: plain numeric and string fields, a tree of LayoutItem entries, a list
 * of ScaledValue units, and a JSON-object string that maps keys to timestamps. The many extra
 * properties are aliases that read and write the same few backing fields, so writing one name
 * changes every other name that shares its slot. Records are filled by loadFromJson or the
 * companion's fromJson, which parse items through parseItem, ItemParser or LayoutItem.Reader and
 * parse units through parseUnits or ScaledValue.Reader. Pricing calls go variantFor, then findItem
 * for the labelled item, then unitFor for the unit, and scale the item's value by that unit's
 * percentage. The companion also compares and transforms text, and converts three parts to
 * percentages.
 */
package app.model

import android.text.TextUtils
import app.codec.ItemListCodec.ItemParser
import app.codec.Logger
import java.io.Serializable
import java.math.BigDecimal
import kotlin.math.roundToInt
import app.log.LogUtils
import app.util2.TextViewUtils
import app.util2.TextViewUtils.safeDivide
import org.json.JSONArray
import org.json.JSONObject
import strings.StringDecoder

/**
 * Java serialization of this class also serializes items and units, so LayoutItem and ScaledValue
 * instances travel with it; Cloneable backs the shallow clone that sanitizeAll uses.
 */
class Product : Serializable, Cloneable {
    @JvmField
    var kind: Int = 0
    @JvmField
    var title: String? = ""
    var subtitle: String? = ""
    var mode: Int = 0
    var flags: Int = 0
    var state : Int = 0
    var tier : Int = 0
    /**
     * Defaults to 1, and only fromJson overwrites it; loadFromJson leaves it unchanged.
     */
    @JvmField
    var quantity : Int = 1
    var createdAt : Long = 0
    var barcode: String? = ""
    var categoryName = ""
    @JvmField
    var items: ArrayList<LayoutItem>? = null
    @JvmField
    var units: ArrayList<ScaledValue>? = null
    var imageUrl: String? = ""
    var note: String? = ""
    /**
     * Holds JSON object text or is empty; getTimestamp and setTimestamp parse it again on every
     * call.
     */
    var timestampsJson : String = ""
    var region: String? = ""
    var code: String=""
    var tag1: String=""
    var tag2: String=""
    var tag3: String= ""
    var tag4: String=""
    var tag5: String=""
    var tag6: String=""
    var extra1: String=""
    var extra2: String=""
    var extra3: String=""
    var extra4: String=""
    var extra5: String=""
    var extra6: String=""
    var brandName: String =""

    // The food's kind as the detail screens hand it on (FoodDetailActivity.Launcher.toMode), and the name they show
    // for a food of mode 1.
    var id: Int get() = kind; set(value) { kind = value }
    val altTitle: String? get() = subtitle

    // The names the food screens and the backup read and write these fields under.
    fun getTitle(): String? = title
    fun setTitle(value: String?) { title = value }
    val name: String? get() = title
    fun setName(value: String?) { title = value }
    val notes: String? get() = note
    fun setNotes(value: String?) { note = value }
    val icon: String? get() = imageUrl
    fun setIcon(value: String?) { imageUrl = value }
    /**
     * id, type and minStock all alias kind, so a write through any of them changes the others.
     */
    var type: Int get() = kind; set(value) { kind = value }
    var updateTime: Long get() = createdAt; set(value) { createdAt = value }
    var syncState: Int get() = state; set(value) { state = value }
    var syncFlag: Int get() = flags; set(value) { flags = value }
    /**
     * defaultUnit, count and discount all write mode, which priceFor also uses as the unit index.
     */
    var defaultUnit: Int get() = mode; set(value) { mode = value }
    var count: Int get() = mode; set(value) { mode = value }
    /**
     * The backing strings are non-null, so these setters store "" when given null.
     */
    var suffix: String? get() = brandName; set(value) { brandName = value ?: "" }
    var heading: String? get() = categoryName; set(value) { categoryName = value ?: "" }
    var summary: String? get() = subtitle; set(value) { subtitle = value }
    /**
     * servingName, packaging and owner all share extra1.
     */
    var servingName: String? get() = extra1; set(value) { extra1 = value ?: "" }
    var nutrients: ArrayList<LayoutItem>? get() = items; set(value) { items = value }
    var servings: ArrayList<ScaledValue>? get() = units; set(value) { units = value }
    fun getFieldTime(key: String): Long = getTimestamp(key)
    fun setFieldTime(time: Long, key: String) = setTimestamp(time, key)
    fun putTimestamp(time: Long, key: String) = setTimestamp(time, key)
    fun getServing(index: Int): ScaledValue? = unitFor(index)
    fun putNutrient(item: LayoutItem?) = replaceItem(item)

    // The names the food DAO (JsonPurchaseRoomDao) reads and writes these columns under, in its column order.
    var minStock: Int get() = kind; set(value) { kind = value }
    var maxStock: Int get() = flags; set(value) { flags = value }
    var reorderLevel: Int get() = state; set(value) { state = value }
    var sortOrder: Int get() = tier; set(value) { tier = value }
    var discount: Int get() = mode; set(value) { mode = value }
    var updatedAt: Long get() = createdAt; set(value) { createdAt = value }
    var category: String? get() = categoryName; set(value) { categoryName = value ?: "" }
    var brand: String? get() = brandName; set(value) { brandName = value ?: "" }
    var color: String? get() = code; set(value) { code = value ?: "" }
    /**
     * sku reads and writes the same text that getTimestamp and setTimestamp parse as a JSON
     * object.
     */
    var sku: String? get() = timestampsJson; set(value) { timestampsJson = value ?: "" }
    var origin: String? get() = tag1; set(value) { tag1 = value ?: "" }
    var ingredients: String? get() = tag2; set(value) { tag2 = value ?: "" }
    var nutrition: String? get() = tag3; set(value) { tag3 = value ?: "" }
    var allergens: String? get() = tag4; set(value) { tag4 = value ?: "" }
    var storage: String? get() = tag5; set(value) { tag5 = value ?: "" }
    var shelfLife: String? get() = tag6; set(value) { tag6 = value ?: "" }
    var packaging: String? get() = extra1; set(value) { extra1 = value ?: "" }
    var vendor: String? get() = extra2; set(value) { extra2 = value ?: "" }
    var lotCode: String? get() = extra3; set(value) { extra3 = value ?: "" }
    var expiry: String? get() = extra4; set(value) { extra4 = value ?: "" }
    var grade: String? get() = extra5; set(value) { extra5 = value ?: "" }
    var unit: String? get() = extra6; set(value) { extra6 = value ?: "" }
    // The further names the food preset DAO (EntryDao) reads and writes columns under.
    var tag: String? get() = imageUrl; set(value) { imageUrl = value ?: "" }
    var description: String? get() = tag2; set(value) { tag2 = value ?: "" }
    var remark: String? get() = tag3; set(value) { tag3 = value ?: "" }
    var size: String? get() = tag4; set(value) { tag4 = value ?: "" }
    var material: String? get() = tag5; set(value) { tag5 = value ?: "" }
    var model: String? get() = tag6; set(value) { tag6 = value ?: "" }
    var owner: String? get() = extra1; set(value) { extra1 = value ?: "" }
    var status: String? get() = extra3; set(value) { extra3 = value ?: "" }
    val source: String? get() = extra2
    fun setSource(value: String?) { extra2 = value ?: "" }
    var keyword: String? get() = extra4; set(value) { extra4 = value ?: "" }
    var version: String? get() = extra5; set(value) { extra5 = value ?: "" }
    var locale: String? get() = extra6; set(value) { extra6 = value ?: "" }

    /**
     * Overwrites only the fields read here; flags, tier, quantity, barcode and the tag and extra
     * fields keep their earlier values. items is always replaced by a new list, which stays empty
     * when the array is absent.
     */
    fun loadFromJson(obj: JSONObject){
        title = obj.optString(StringDecoder.decode("", ""))
        subtitle = obj.optString(StringDecoder.decode("", ""))
        kind = obj.optInt(StringDecoder.decode("", ""))
        categoryName = obj.optString(StringDecoder.decode("", ""))
        imageUrl = obj.optString(StringDecoder.decode("", ""))
        state = obj.optInt(StringDecoder.decode("", ""))
        mode = obj.optInt(StringDecoder.decode("", ""))
        note = obj.optString(StringDecoder.decode("", ""))
        items = arrayListOf()
        val jItems = obj.optJSONArray(StringDecoder.decode("", ""))
        val nItems = jItems?.length() ?: 0
        for(i in 0 until nItems){
            // optJSONObject returns null for an entry that is not an object, and parseItem turns
            // that into an item with empty text and zero values.
            val dues = parseItem(jItems?.optJSONObject(i))
            items?.add(dues)
        }
        // optString gives "" for a missing key, which parseUnits cannot parse as an array, so
        // units then becomes null.
        val sUnits = obj.optString(StringDecoder.decode("", ""))
        units = parseUnits(sUnits)
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the items and units lists with the
     * original.
     */
    public override fun clone(): Any = super.clone()

    /**
     * Uses the current mode as the unit index and that unit's baseValue as the amount, falling
     * back to 1 when there is no unit.
     */
    fun priceFor(label: String) = variantFor(mode,label, unitFor(mode)?.baseValue ?: 1f,)

    fun priceAt(floor: Float, layout: Int): LayoutItem?{
        val item =  variantFor(layout, StringDecoder.decode("", ""), floor)
        // Rounds the scaled value to a whole number on the copy, for example 12.6 becomes 13.0;
        // the stored item is not touched.
        item?.let { it.scale = it.scale.roundToInt() * 1f }
        return item
    }

    /**
     * Without a matching item, only the amount and unit name are returned, or "" when there is no
     * unit either; otherwise the rounded value and item key come first.
     */
    fun formatPrice(floor: Float, layout: Int): String {
        val result = priceAt(floor, layout)
        val unit = unitFor(layout)
        var text = unit?.let { TextViewUtils.formatDecimal(5, floor.toDouble()) + " " + it.getUnit() } ?: ""
        result?: run{ return text }
        return result.scale.roundToInt().toString() + " " + result.key + StringDecoder.decode("", "") + text
    }

    /**
     * Synchronized so that two read-modify-write passes on the same product cannot drop each
     * other's keys; put replaces any earlier time under the same key.
     */
    @Synchronized
    fun setTimestamp(date: Long, direction: String) {
        val stampedDates = if(timestampsJson.isNotEmpty()) (JSONObject(timestampsJson)) else JSONObject()
        stampedDates.put(direction, date)
        timestampsJson = stampedDates.toString()
    }

    fun getTimestamp(direction: String): Long{
        if(timestampsJson.isNotEmpty())
            // A missing key gives 0, as does empty text.
            return JSONObject(timestampsJson).optLong(direction, 0)
        return 0
    }

    /**
     * Returns null when items is null or when findItem finds no item, which includes an empty
     * label.
     */
    fun variantFor(index: Int, label: String, baseValue: Float): LayoutItem?{
        val dues = items ?: return null
        var  item = findItem(label, dues)
        var variant = item?.let {
            // Builds a copy so that rescaling never changes the item stored in items.
            LayoutItem(it.label, it.key, it.level, it.width, it.height, it.depth, it.scale, it.children)
        }
        units?.let{
            if(it.isNotEmpty()){
                val unit= unitFor(index)
                val unitVariant = unit?.scale(baseValue) ?: 0f
                // The unit's scale is read as a percentage, so 100 leaves the value unchanged;
                // unitFor returns a unit whenever units is non-empty, so the 0 fallback is not
                // reached here.
                if(unitVariant != 100f){
                    val variantScale = unitVariant/100f
                    variant = variant?.let {
                        // Multiplying BigDecimals built from each float's printed text avoids
                        // binary float error; for example a scale of 20 with a unit scale of 250
                        // gives 20.0 × 2.5 = 50.0.
                        val scaled = (BigDecimal(it.scale.toString())*BigDecimal(variantScale.toString())).toFloat()
                        LayoutItem(it.label, it.key, it.level, it.width, it.height, it.depth, scaled, it.children)
                    }
                }
            }
        }
        return variant
    }

    // Falls back to the unit marked as primary, then to the first unit.
    fun unitFor(index: Int): ScaledValue? {
        // The index is matched against each unit's count, and the first match wins; the method
        // returns null only when units is null or empty.
        var unit = units?.firstOrNull { it.count == index }
        if(unit == null){
            unit = units?.firstOrNull { it.code == 1 }
        }
        if(unit == null){
            unit = units?.firstOrNull()
        }
        return unit
    }

    fun replaceItem(item: LayoutItem?){
        // Searches only the top-level list, unlike findItem, and picks the last item with the same
        // label.
        var exItem =  items?.findLast{ it.label == item?.label }
        item?: return
        items?.let{
            if(exItem!=null)
                it.remove(exItem)
        }
        // The new item is appended at the end, so a replaced item moves position, and only one
        // earlier duplicate is removed.
        items?.add(item)
    }

    fun areItemsEqual(targetItems: ArrayList<LayoutItem>?): Boolean{
        // Order matters because items are compared pairwise by index; two null lists, or a null
        // list and an empty one, compare equal only when their counts match, so null against a
        // non-empty list is false.
        return items?.count() == targetItems?.count()
                && items?.foldIndexed(true){ index, acc, item -> acc && item.matches(targetItems?.get(index))} ?: true
    }


    fun areUnitsEqual(targetUnits: ArrayList<ScaledValue>?): Boolean{
        return units?.count() == targetUnits?.count() &&
                (units?.foldIndexed(true) { index, acc, proportion ->
                    var targetProp = targetUnits?.get(index)
                    acc && if (targetProp == null) false else {
                        var result =
                            if (proportion.baseValue == targetProp.baseValue && proportion.offset == targetProp.offset) {
                                 ProductJson.areEqual(proportion.unit, targetProp.unit)
                                         && ProductJson.areEqual(proportion.label, targetProp.label)
                                        && proportion.value == targetProp.value
                            } else false
                        // Logs the differing fields of the first mismatched pair and of every
                        // later one, since the fold keeps running after acc turns false.
                        if(!result) LogUtils.d(StringDecoder.decode("", "")+proportion.baseValue + "" + "" + targetProp.baseValue
                        + "" + "" + proportion.unit + "" + "" + targetProp.unit + "" + "" + proportion.value + "" + "" + targetProp?.value)
                        result
                    }
                } ?: true)
    }

    companion object ProductJson {
        /**
         * Each key is decoded once, when the companion is first initialized; parseItem reads the
         * main value under KEY_1 and the item key under KEY_2.
         */
        @JvmField val KEY_1 = StringDecoder.decode("", "")
        @JvmField val KEY_2 = StringDecoder.decode("", "")
        @JvmField val KEY_3 = StringDecoder.decode("", "")
        @JvmField val KEY_4 = StringDecoder.decode("", "")
        @JvmField val KEY_5 = StringDecoder.decode("", "")
        @JvmField val KEY_6 = StringDecoder.decode("", "")
        @JvmField val KEY_7 = StringDecoder.decode("", "")
        @JvmField val KEY_8 = StringDecoder.decode("", "")
        @JvmField val KEY_9 = StringDecoder.decode("", "")
        @JvmField val KEY_10 = StringDecoder.decode("", "")
        @JvmField val KEY_11 = StringDecoder.decode("", "")
        @JvmField val KEY_12 = StringDecoder.decode("", "")
        @JvmField val KEY_13 = StringDecoder.decode("", "")
        @JvmField val KEY_14 = StringDecoder.decode("", "")
        @JvmField val KEY_15 = StringDecoder.decode("", "")
        @JvmField val KEY_16 = StringDecoder.decode("", "")
        @JvmField val KEY_17 = StringDecoder.decode("", "")
        @JvmField val KEY_18 = StringDecoder.decode("", "")
        @JvmField val KEY_19 = StringDecoder.decode("", "")

        // Depth-first search by label through the items and their nested children.
        @JvmStatic
        fun findItem(label: String, list: ArrayList<LayoutItem>?): LayoutItem?{
            // Visits a parent before its children and returns the first match in that order, so a
            // top-level label shadows a deeper one.
            if(label.isNotEmpty() && !list.isNullOrEmpty()){
                for(item in list){
                    if(item.label == label)
                        return item
                    if(!item.children.isNullOrEmpty()){
                        val found = findItem(label, item.children)
                        if(found != null)
                            return found
                    }
                }
            }
            return null
        }

        // Offsets and board default to the item's main value when absent.
        @JvmStatic
        fun parseItem(obj: JSONObject?): LayoutItem{
            // A null object gives an item with empty label and key and all numbers 0. For example,
            // an object with only the main value 5 gives offsets and board of 5 as well.
            val value = obj?.optDouble(KEY_1, 0.0)?.toFloat() ?: 0f
            val offsetX = if(obj != null && obj.has(StringDecoder.decode("", "")))
                obj.optDouble(StringDecoder.decode("", "")).toFloat() else value
            val offsetY = if(obj != null && obj.has(StringDecoder.decode("", "")))
                obj.optDouble(StringDecoder.decode("", "")).toFloat() else value
            val board = if(obj != null && obj.has(StringDecoder.decode("", "")))
                obj.optDouble(StringDecoder.decode("", "")).toFloat() else value
            val children = arrayListOf<LayoutItem>()
            if(obj != null && obj.has(StringDecoder.decode("", ""))){
                val jChildren = obj.optJSONArray(StringDecoder.decode("", ""))
                val nChildren = jChildren?.length() ?: 0
                for(i in 0 until nChildren){
                    children.add(parseItem(jChildren?.optJSONObject(i)))
                }
            }
            val item = LayoutItem(
                obj?.optString(StringDecoder.decode("", "")) ?: "",
                obj?.optString(KEY_2) ?: "",
                obj?.optInt(StringDecoder.decode("", "")) ?: 0,
                offsetX, offsetY, board, value,
                rank = obj?.optInt(StringDecoder.decode("", "")))
            // Children are set only when at least one was parsed, so an empty array leaves the
            // item's default children in place.
            if(children.isNotEmpty())
                item.children = children
            return item
        }

        /**
         * Unlike loadFromJson, getString throws when the item or unit key is missing or its text
         * is not a JSON array; the exception is printed and null is returned.
         */
        fun fromJson(itemObject: JSONObject): Product?{
            try {
                val updatedItem = Product()
                updatedItem.title = itemObject.optString(StringDecoder.decode("", ""))
                updatedItem.subtitle = itemObject.optString(StringDecoder.decode("", ""))
                updatedItem.kind = itemObject.optInt(StringDecoder.decode("", ""))
                updatedItem.flags = itemObject.optInt(StringDecoder.decode("", ""))
                updatedItem.state = itemObject.optInt(StringDecoder.decode("", ""))
                updatedItem.tier = itemObject.optInt(StringDecoder.decode("", ""))
                updatedItem.quantity = itemObject.optInt(StringDecoder.decode("", ""))
                updatedItem.categoryName = itemObject.optString(StringDecoder.decode("", ""))
                updatedItem.barcode = itemObject.optString(StringDecoder.decode("", ""))
                updatedItem.brandName = itemObject.optString(StringDecoder.decode("", ""))
                updatedItem.imageUrl = itemObject.optString(StringDecoder.decode("", ""))
                updatedItem.mode = itemObject.optInt(StringDecoder.decode("", ""))
                updatedItem.note = itemObject.optString(StringDecoder.decode("", ""))
                updatedItem.createdAt = itemObject.optLong(StringDecoder.decode("", ""))
                updatedItem.items = arrayListOf()
                val jItems = JSONArray(itemObject.getString(StringDecoder.decode("", "")))
                // A flat item array is wrapped under one root item with a fixed label and zero
                // values; an array with nested children is read entry by entry.
                if(!ItemParser.hasNestedChildren(jItems)){
                    val mainItem = LayoutItem(
                        StringDecoder.decode("", ""), "", 0, 0f, 0f, 0f, 0f, ItemParser.parseItems(jItems))
                    updatedItem.items?.add(mainItem)
                }else {
                    for (i in 0 until jItems.length()) {
                        updatedItem.items?.let {
                            it.add(LayoutItem.Reader.parse(jItems.optJSONObject(i)))
                        }
                    }
                }
                updatedItem.units = arrayListOf()
                val jUnits = JSONArray(itemObject.getString(StringDecoder.decode("", "")))
                for (i in 0 until jUnits.length()) {
                    updatedItem.units?.let {
                        it.add(ScaledValue.Reader.parse(jUnits.optJSONObject(i)))
                    }
                }
                // The timestamp text is copied as given, or "" when absent, without checking that
                // it parses.
                val sanitizedDates = itemObject.optString(StringDecoder.decode("", ""))
                updatedItem.timestampsJson = sanitizedDates
                return updatedItem
            }catch (e: Exception){
                e.printStackTrace()
            }
            return null
        }

        // With create set, works on clones; otherwise the given products are changed in place.
        fun sanitizeAll(items: List<Product>?, create: Boolean): List<Product>?{
            items?: return null
            var sanitized = items
            if(create){
                val copies = mutableListOf<Product>()
                // The clones are shallow, but only string fields are reassigned below, so the
                // original products' strings stay unchanged.
                items.forEach{ copies.add(it.clone() as Product) }
                sanitized = copies
            }
            // Decoded once per call and reused for all five fields of every product.
            val appChars = StringDecoder.decode("", "").toCharArray()
            sanitized.forEach{ appItem ->
                appItem.title = Logger.transform(appItem.title, appChars)
                appItem.barcode = Logger.transform(appItem.barcode, appChars)
                appItem.note = Logger.transform(appItem.note, appChars)
                appItem.brandName = Logger.transform(appItem.brandName, appChars)
                appItem.subtitle = Logger.transform(appItem.subtitle, appChars)
            }
            return sanitized
        }

        /**
         * Applies the same transform to a single value.
         */
        fun sanitize(value: String?)= Logger.transform(value, StringDecoder.decode("", "").toCharArray())

        fun equalsOrLog(oldValue: String?, newValue: String?): Boolean = areEqual(oldValue, newValue)

        fun areEqual(oldValue: String?, newValue: String?): Boolean  {
            // TextUtils.isEmpty treats null and "" alike, so areEqual(null, "") is true, while
            // areEqual("a", null) is false and logs both values.
            val result=if(TextUtils.isEmpty(oldValue) && TextUtils.isEmpty(newValue)) true else oldValue == newValue
            if(!result) LogUtils.d(StringDecoder.decode("", "")+oldValue+StringDecoder.decode("", "")+newValue)
            return result
        }

        /**
         * Any failure yields null rather than a partial list, including text that is not an array
         * and an entry that is not an object, where optJSONObject returns null and the next read
         * throws.
         */
        fun parseUnits(value: String): ArrayList<ScaledValue>?{
            var units: ArrayList<ScaledValue>?
            try {
                val jUnits = JSONArray(value)
                units = arrayListOf()
                for (i in 0 until jUnits.length()) {
                    val jUnit = jUnits.optJSONObject(i)
                    // optDouble without a default gives NaN for a missing key, so baseValue and
                    // incrementFactor may be NaN, while ratio and code default to 0.
                    val baseValue = jUnit.optDouble(StringDecoder.decode("", "")).toFloat()
                    val unit = jUnit.optString(StringDecoder.decode("", ""))
                    val incrementFactor = jUnit.optDouble(StringDecoder.decode("", "")).toFloat()
                    val primary = jUnit.optInt(StringDecoder.decode("", ""))
                    val ratio = jUnit.optDouble(StringDecoder.decode("", ""), 0.0).toFloat()
                    val label = jUnit.optString(StringDecoder.decode("", ""), "")
                    val code = jUnit.optInt(StringDecoder.decode("", ""), 0)
                    units.add(ScaledValue(baseValue, unit, incrementFactor, primary, ratio, label, code))
                }
            }catch (e: Exception){
                e.printStackTrace()
                LogUtils.d(StringDecoder.decode("", "") + value)
                units = null
            }
            return units
        }

        // Share of each part in percent, the first part weighted by 9 and the others by 4.
        fun toPercents(part1: Float, part2: Float, part3: Float): IntArray{
            // A total of zero or less becomes 1, so all-zero input gives 0, 0, 0. For example, 10,
            // 20 and 30 give a total of 90 + 80 + 120 = 290.
            val total = (part1 * 9f + part2 * 4f + 4f * part3).let{ if(it <= 0f) 1f else it }
            val factor1 = (part1 * 9f).safeDivide(total)
            val factor2 = (part2 * 4f).safeDivide(total)
            val percent1 = (factor1 * 100f).roundToInt()
            val percent2 = (factor2 * 100f).roundToInt()
            // With those numbers, 90/290 rounds to 31 and 80/290 to 28, so the third share is 100
            // − 59 = 41. The cap keeps that remainder from going negative when rounding pushes the
            // first two past 100.
            val doubles = (percent1 + percent2).coerceAtMost(100)
            // When part3 is zero or less, the first two shares are returned as rounded and may add
            // up to 99 or 101.
            val percent3 = if (part3 > 0) 100 - doubles else 0
            return intArrayOf(percent1, percent2, percent3)
        }
    }

}
