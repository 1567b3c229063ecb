/*
 * Holds one reason's text and whether the user selected it.
 */
package app.clicks

import java.io.Serializable

data class ReasonType(val content: String, var selected: Boolean = false): Serializable
