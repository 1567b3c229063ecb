/*
 * Gives app.locale.LanguageOption a second name in the locale package.
 */
package locale

typealias LocaleItem = app.locale.LanguageOption
