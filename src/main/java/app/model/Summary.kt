/*
 * Holds a timestamp, title, author and display text, filled from JSON by SummaryParser through the
 * shared PARSER. sportId, time and tag are alias properties that read and write title, timestamp
 * and author, so writing through one name changes the other. fromJson sets only title, timestamp
 * and author. On an exception it prints the trace and returns the fields filled so far.
 */
package app.model

import strings.StringDecoder
import org.json.JSONObject

class Summary {

    var timestamp: Long = 0
    var title: String = ""
    var author: String = ""


    var url: String = ""
    var thumbnail: String = ""


    var description: String = ""

    var sourceName: String = ""
    var language: String = ""

    // A favourite sport's row as the sport screen fills it: the sport's key (ItemDataAccess.countFavorite counts
    // favourites by it), the time it was starred and its tag.
    var sportId: String get() = title; set(value) { title = value }
    /**
     * time and timestamp share one backing field, so writing either one changes both.
     */
    var time: Long get() = timestamp; set(value) { timestamp = value }
    var tag: String get() = author; set(value) { author = value }

    companion object {
        @JvmField val KEY_J: String = StringDecoder.decode("", "")
        @JvmField val KEY_K: String = StringDecoder.decode("", "")
        @JvmField val KEY_L: String = StringDecoder.decode("", "")

        val PARSER = SummaryParser()
    }

    class SummaryParser {

        fun fromJson(json: JSONObject): Summary {

            val summary = Summary()

            try {

                json.apply {

                    summary.title = optString(StringDecoder.decode("", ""))
                    summary.timestamp = optLong(StringDecoder.decode("", ""))
                    summary.author = optString(StringDecoder.decode("", ""))
                }

            } catch (e: Exception) {

                // Swallowing the failure means fromJson always returns a Summary instead of
                // throwing.
                e.printStackTrace()
            }

            return summary
        }
    }
}
