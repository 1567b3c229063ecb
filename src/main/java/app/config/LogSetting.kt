/*
 * Data class pairing an integer priority with a label and a mutable visible flag, with a hashCode
 * over all three.
 */
package app.config

data class LogSetting(
    val priority: Int,
    @JvmField val label: String,
    var visible: Boolean
) {

    override fun toString(): String =
        StringBuilder().append(uf.a_2.m("", "")).append(label).append(uf.a_2.m("", ""))
            .append(visible).append(uf.a_2.m("", "")).append(priority).append(')').toString()

    /**
     * For example, label hash h, visible true and priority 3 gives (h*31+1)*31+3.
     */
    override fun hashCode(): Int = (label.hashCode() * 31 + (if (visible) 1 else 0)) * 31 + priority
}
