/*
 * Lets code name the unit enum UnitSystem instead of UnitSystem2.
 */
package app.model.ui

typealias UnitSystem = UnitSystem2
