/*
 * Lets code use the name UserPrefs for AppSettings; both are one type.
 */
package app.prefs

typealias UserPrefs = AppSettings
