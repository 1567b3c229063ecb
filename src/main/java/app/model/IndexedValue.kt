/*
 * Pairs an int index with a nullable StepRecord, with destructuring, a text form and equality over
 * both fields.
 */
package app.model

import strings.StringDecoder
import data.StepRecord

class IndexedValue(@JvmField var index: Int, var item: StepRecord?) {
    // A data class's destructuring, as the step chart reads it (val (index, item) = entry).
    operator fun component1(): Int = index
    operator fun component2(): StepRecord? = item

    override fun toString(): String {
        return StringDecoder.decode("", "") + index + "" + "" + item + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndexedValue) return false
        if (index != other.index) return false
        if (item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        // The item's hash, or 0 when null, is added to index times 31; index 2 with no item gives
        // 62.
        var result = index * 31
        result = result + (item?.hashCode() ?: 0)
        return result
    }
}
