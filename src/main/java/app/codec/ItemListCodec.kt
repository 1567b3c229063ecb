/*
 * Converts lists of LayoutItem and ScaledValue to and from JSON array text, passing that text
 * through Logger.transform with a key from StringDecoder in both directions. Encoding serializes
 * each element with its own toJson. Item decoding builds a LayoutItem tree through ItemParser,
 * which recurses into child arrays, while group decoding hands the transformed text to
 * Product.ProductJson.parseUnits. Encode failures give an empty string, and item-decode failures
 * give null after the raw input is logged.
 */
package app.codec

import app.log.logCommon
import app.model.LayoutItem
import app.model.Product
import app.model.ScaledValue

import strings.StringDecoder
import org.json.JSONArray

/**
 * Codec for LayoutItem and ScaledValue JSON arrays.
 *
 * The JSON text is passed through Logger.transform with a decoded key.
 */
class ItemListCodec {

    init {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
    }

    // LayoutItem field keys
    val KEY_NAME = StringDecoder.decode("", "")
    val KEY_DESCRIPTION = StringDecoder.decode("", "")
    val KEY_COUNT = StringDecoder.decode("", "")
    val KEY_WEIGHT = StringDecoder.decode("", "")
    val KEY_RATIO = StringDecoder.decode("", "")
    val KEY_LEFT = StringDecoder.decode("", "")
    val KEY_TOP = StringDecoder.decode("", "")
    val KEY_CHILDREN = StringDecoder.decode("", "")
    val KEY_ORDER = StringDecoder.decode("", "")
    val DEFAULT_NAME = StringDecoder.decode("", "")

    /**
     * A null list encodes as an empty JSON array, which still goes through Logger.transform. Any
     * exception is printed and becomes an empty string rather than propagating.
     */
    fun encodeItems(items: ArrayList<LayoutItem>?): String {
        return try {
            val arr = JSONArray()
            items?.forEach { arr.put(it.toJson()) }
            val secret = StringDecoder.decode("", "")
            Logger.transform(arr.toString(), secret.toCharArray())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Same shape as encodeItems, with each ScaledValue serialized by its own toJson.
     */
    fun encodeGroups(groups: ArrayList<ScaledValue>?): String {
        return try {
            val arr = JSONArray()
            groups?.forEach { arr.put(it.toJson()) }
            val secret = StringDecoder.decode("", "")
            Logger.transform(arr.toString(), secret.toCharArray())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Any failure inside is caught, logged with the raw input appended, and returns null, so
     * callers must handle null rather than an empty list. This includes a non-object element,
     * whose null obj is dereferenced.
     */
    fun decodeItems(itemsJson: String?): ArrayList<LayoutItem>? {
        return try {
            val secret = StringDecoder.decode("", "")
            val jsonContent = Logger.transform(itemsJson, secret.toCharArray())
            val arr = JSONArray(jsonContent)
            val itemList = ArrayList<LayoutItem>()

            // Example: an array of two objects where neither has a non-empty child array becomes
            // one group named DEFAULT_NAME, with order 1, holding both. If even one element has a
            // non-empty child array, every element becomes its own top-level item instead.
            if (!ItemParser.hasNestedChildren(arr)) {
                // Flat list: wrap all items in a single default group
                itemList.add(
                    LayoutItem(
                        DEFAULT_NAME, "", 0,
                        0f, 0f, 0f, 0f,
                        ItemParser.parseItems(arr), 1
                    )
                )
            } else {
                for (i in 0 until arr.length()) {
                    val obj = arr.optJSONObject(i)
                    // Missing keys fall back to org.json defaults: empty string for strings, 0 for
                    // ints, and NaN for doubles. So a missing weight becomes Float.NaN.
                    itemList.add(
                        LayoutItem(
                            obj.optString(KEY_NAME),
                            obj.optString(KEY_DESCRIPTION),
                            obj.optInt(KEY_COUNT),
                            obj.optDouble(KEY_WEIGHT).toFloat(),
                            obj.optDouble(KEY_RATIO).toFloat(),
                            obj.optDouble(KEY_LEFT).toFloat(),
                            obj.optDouble(KEY_TOP).toFloat(),
                            obj.optJSONArray(KEY_CHILDREN)?.let {
                                // An empty child array is treated like an absent one, so leaves
                                // carry null children rather than an empty list.
                                if (it.length() == 0) null else it
                            }?.let { ItemParser.parseItems(it) },
                            obj.optInt(KEY_ORDER)
                        )
                    )
                }
            }
            itemList
        } catch (e: Exception) {
            e.printStackTrace()
            logCommon(StringDecoder.decode("", "") + itemsJson)
            null
        }
    }

    /**
     * There is no try block here, unlike decodeItems, so anything thrown by Logger.transform or
     * parseUnits reaches the caller.
     */
    fun decodeGroups(groupJson: String?): ArrayList<ScaledValue>? {
        return Product.ProductJson.parseUnits(
            Logger.transform(
                groupJson,
                StringDecoder.decode("", "").toCharArray()
            )
        )
    }

    /**
     * Handles hierarchical parsing of LayoutItem arrays.
     */
    object ItemParser {

        /**
         * Recurses once per level of non-empty child arrays. A failure inside a nested call is
         * caught there and only nulls that item's children, while the outer list keeps building.
         */
        fun parseItems(arr: JSONArray): ArrayList<LayoutItem>? {
            StringDecoder.decode("", "")
            return try {
                val types = ArrayList<LayoutItem>()
                for (i in 0 until arr.length()) {
                    val obj = arr.optJSONObject(i)
                    types.add(
                        LayoutItem(
                            obj.optString(StringDecoder.decode("", "")),
                            obj.optString(StringDecoder.decode("", "")),
                            obj.optInt(StringDecoder.decode("", "")),
                            obj.optDouble(StringDecoder.decode("", "")).toFloat(),
                            obj.optDouble(StringDecoder.decode("", "")).toFloat(),
                            obj.optDouble(StringDecoder.decode("", "")).toFloat(),
                            obj.optDouble(StringDecoder.decode("", "")).toFloat(),
                            obj.optJSONArray(StringDecoder.decode("", ""))?.let {
                                if (it.length() == 0) null else it
                            }?.let { parseItems(it) },
                            obj.optInt(StringDecoder.decode("", ""))
                        )
                    )
                }
                types
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure, the array text is logged and null is returned instead of a partial
                // list.
                logCommon(StringDecoder.decode("", "") + arr)
                null
            }
        }

        /**
         * Returns true as soon as one element has a non-empty child array, and an empty input
         * array gives false. A non-object element makes obj null and throws here, which only the
         * caller's try catches.
         */
        fun hasNestedChildren(jsonGroup: JSONArray): Boolean {
            StringDecoder.decode("", "")
            for (i in 0 until jsonGroup.length()) {
                val obj = jsonGroup.optJSONObject(i)
                if (obj.optJSONArray(StringDecoder.decode("", "")) != null) {
                    val children = obj.optJSONArray(StringDecoder.decode("", ""))
                    if ((children?.length() ?: 0) > 0) return true
                }
            }
            return false
        }
    }
}
