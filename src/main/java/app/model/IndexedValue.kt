package app.model

import strings.StringDecoder
import data.StepRecord

class IndexedValue(var index: Int, var value: StepRecord?) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + index + "" + "" + value + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndexedValue) return false
        if (index != other.index) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = index * 31
        result = result + (value?.hashCode() ?: 0)
        return result
    }
}
