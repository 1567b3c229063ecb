/*
 * Holds a label, a priority flag and a mutable visible flag, and bases equality and hashing on all
 * three fields.
 */
package app.config

class LogOptions(
    @JvmField val label: String = "",
    @JvmField val priority: Boolean = false
) {
    /**
     * Visible is not a constructor parameter, so every instance starts hidden; because equals and
     * hashCode read it, setting it changes the hash of an instance already held in a hash-based
     * collection.
     */
    @JvmField var visible = false

    override fun toString(): String =
        StringBuilder().append(uf.a_2.m("", "")).append(label).append(uf.a_2.m("", ""))
            .append(visible).append(uf.a_2.m("", "")).append(priority).append(')').toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogOptions) return false
        if (label != other.label) return false
        if (visible != other.visible) return false
        return priority == other.priority
    }

    override fun hashCode(): Int {
        val result = label.hashCode() * 31 + (if (visible) 1 else 0)
        return result * 31 + (if (priority) 1 else 0)
    }
}
