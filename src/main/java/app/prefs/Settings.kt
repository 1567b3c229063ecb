/*
 * Lets code use the name Settings for Settings2; both are one type.
 */
package app.prefs

typealias Settings = Settings2
