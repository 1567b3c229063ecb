/*
 * Wraps a DateStamp with a timestamp, a string key and a fixed version of 6, with equality and
 * hashing over all four values.
 */
package app.model

import strings.StringDecoder

class KeyedRecord(public val timestamp: Long, public val key: String, data: DateStamp) {
    public val version: Int = 6
    /**
     * Typed Any?, so equals and hashCode defer to the DateStamp's own implementations.
     */
    public val data: Any? = data

    init {
        StringDecoder.decode("", "")
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") + version + "" + "" + timestamp + "" + "" + key + "" + "" + data + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyedRecord) return false
        if (version != other.version) return false
        if (timestamp != other.timestamp) return false
        if (key != other.key) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = version * 31
        // The folded timestamp is added to version times 31 with no further multiply; key and data
        // are then mixed in with 31.
        result = result + (timestamp xor (timestamp ushr 32)).toInt()
        result = result * 31 + key.hashCode()
        result = result * 31 + (data?.hashCode() ?: 0)
        return result
    }
}
