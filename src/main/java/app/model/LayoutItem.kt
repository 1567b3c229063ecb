/*
 * Models a tree of labelled items, each with a key, a level, three sizes, a mutable scale and an
 * optional rank, and converts it to and from org.json. equals and hashCode cover every field,
 * while matches checks only label, key, scale and children and logs what differed. toJson and
 * Reader.parse both recurse into children, and the key each one uses for a field has to agree with
 * the key the other uses.
 */
package app.model

import app.log.logCommon
import strings.StringDecoder
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

class LayoutItem(val label: String, val key: String, val level: Int, val width: Float, val height: Float,
    val depth: Float, var scale: Float, var children: ArrayList<LayoutItem>? = ArrayList(),
    val rank: Int? = 0) : Serializable {

    // The nutrient's name, unit and amount as the food detail page reads them.
    val title: String get() = label
    val subtitle: String get() = key
    val count: Float get() = scale

    /**
     * Copies the item with size used for width, height, depth and scale alike. The children list
     * is passed by reference, so the copy shares it, and rank takes the constructor default of 0.
     */
    fun withSize(size: Float): LayoutItem = LayoutItem(label, key, level, size, size, size, size, children)

    /**
     * Compares label, key, scale and, recursively, the children; logs the compared values on mismatch.
     */
    fun matches(other: LayoutItem?): Boolean {
        if (other == null) {
            return false
        }

        var matches = Product.areEqual(label, other.label)
        matches = matches && Product.areEqual(key, other.key)
        // This is plain == on floats, so a NaN scale never matches, unlike equals, which uses
        // Float.compare.
        matches = matches && scale == other.scale
        if (matches) {
            val origin = children
            val target = other.children
            var child = true
            // When both lists are non-empty but differ in size, the match fails at once. Otherwise
            // each child of this item is matched against the child at the same index in other, and
            // a missing counterpart fails, since getOrNull gives null and matches returns false
            // for null.
            if ((origin?.size ?: 0) > 0 && (target?.size ?: 0) > 0 && origin?.size != target?.size) {
                matches = false
            } else {
                if (origin != null) {
                    for (c in origin.withIndex()) {
                        if (!c.value.matches(target?.getOrNull(c.index))) {
                            child = false
                            break
                        }
                    }
                }

                matches = child
            }
        }

        // Child items log their own mismatch too, so a difference deep in the tree is logged once
        // at each level on the way up.
        if (!matches) {
            logCommon("${StringDecoder.decode("", "")}$scale${StringDecoder.decode("", "")}${other.scale}${StringDecoder.decode("", "")}$key${StringDecoder.decode("", "")}${other.key}${StringDecoder.decode("", "")}$label${StringDecoder.decode("", "")}${other.label}")
        }

        return matches
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is LayoutItem) {
            return false
        }

        val that = o
        if (label != that.label) {
            return false
        }
        if (key != that.key) {
            return false
        }
        if (level != that.level) {
            return false
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals in step with the floatToIntBits values hashCode uses.
        if (java.lang.Float.compare(that.width, width) != 0) {
            return false
        }
        if (java.lang.Float.compare(that.height, height) != 0) {
            return false
        }
        if (java.lang.Float.compare(that.depth, depth) != 0) {
            return false
        }
        if (java.lang.Float.compare(that.scale, scale) != 0) {
            return false
        }
        // ArrayList equality compares elements in order with their own equals, so this check
        // recurses through the whole tree.
        if (children != that.children) {
            return false
        }
        if (rank != that.rank) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + level
        result = 31 * result + java.lang.Float.floatToIntBits(width)
        result = 31 * result + java.lang.Float.floatToIntBits(height)
        result = 31 * result + java.lang.Float.floatToIntBits(depth)
        result = 31 * result + java.lang.Float.floatToIntBits(scale)
        result = 31 * result + if (children != null) children!!.hashCode() else 0
        result = 31 * result + if (rank != null) rank.hashCode() else 0
        return result
    }

    override fun toString(): String = "${StringDecoder.decode("", "")}${label}${StringDecoder.decode("", "")}${key}${StringDecoder.decode("", "")}${level}${StringDecoder.decode("dSABYUE9", "")}${width}${StringDecoder.decode("", "")}${height}${StringDecoder.decode("", "")}${depth}${StringDecoder.decode("", "")}${scale}${StringDecoder.decode("", "")}${children}${StringDecoder.decode("", "")}${rank}${")"}"

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put(StringDecoder.decode("", ""), label)
        json.put(StringDecoder.decode("", ""), key)
        json.put(StringDecoder.decode("", ""), level)
        json.put(StringDecoder.decode("", ""), width)
        json.put(StringDecoder.decode("", ""), height)
        json.put(StringDecoder.decode("", ""), depth)
        json.put(StringDecoder.decode("", ""), scale)
        // Children are written only when the list is non-empty, so a null list and an empty list
        // serialize the same way and both parse back as null.
        if (children != null && children!!.isNotEmpty()) {
            val children = JSONArray()
            for (child in this.children!!) {
                children.put(child.toJson())
            }

            json.put(StringDecoder.decode("", ""), children)
        }

        json.put(StringDecoder.decode("", ""), rank)
        return json
    }

    object Reader {
        fun parse(json: JSONObject): LayoutItem {
            // For a missing key, optString gives an empty string, optDouble gives NaN and optInt
            // gives 0, so absent sizes come back as NaN rather than 0.
            val label = json.optString(StringDecoder.decode("", ""))
            val key = json.optString(StringDecoder.decode("", ""))
            val level = json.optInt(StringDecoder.decode("", ""))
            val width = json.optDouble(StringDecoder.decode("", "")).toFloat()
            val height = json.optDouble(StringDecoder.decode("", "")).toFloat()
            val depth = json.optDouble(StringDecoder.decode("", "")).toFloat()
            val scale = json.optDouble(StringDecoder.decode("", "")).toFloat()

            var children: ArrayList<LayoutItem>? = null
            val jsonChild = json.optJSONArray(StringDecoder.decode("", ""))
            if (jsonChild != null && jsonChild.length() != 0) {
                children = ArrayList()
                for (i in 0 until jsonChild.length()) {
                    val child = jsonChild.optJSONObject(i)
                    children.add(parse(child))
                }
            }

            // optInt never yields null, so a rank that was null before serializing is read back as
            // 0.
            val rank = json.optInt(StringDecoder.decode("", ""))
            return LayoutItem(label, key, level, width, height, depth, scale, children, rank)
        }
    }
}
