/*
 * Defines a value key of priority, name and category with a custom hash and text form.
 */
package analytics

import strings.StringDecoder

data class EventKey(
    val priority: Int,
    val name: String,
    val category: String
) {

    override fun hashCode(): Int {
        // With name hash 1, category hash 2 and priority 3, this gives (1*31+2)*31+3 = 1026.
        return (name.hashCode() * 31 + category.hashCode()) * 31 + priority
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") + name + "" + "" + category + "" + "" + priority + ')'
    }

}
