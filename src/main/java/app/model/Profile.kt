/*
 * Holds a profile's sync time, version, name, region, locale and display or connection fields,
 * parsed from JSON by ProfileHelper through the shared PARSER. The name goes through
 * Logger.transform with a key taken from StringDecoder. copyDecoded does this on a copy and leaves
 * the original as it was, while decodeName does it on a bare string. fromJson fills only name,
 * sync time, version, region and locale; theme, pin, host, path and alias keep their defaults.
 */
package app.model

import app.codec.Logger
import strings.StringDecoder
import org.json.JSONObject

class Profile : Cloneable {


    var lastSync: Long = 0L
    var version: Int = 0
    var name: String = StringDecoder.decode("", "")

    var region: String = ""
    var locale: String = ""

    var theme: String = ""

    var pin: String = ""
    var host: String = ""
    var path: String = ""
    var alias: String = ""


    companion object {


        @JvmField val KEY_S: String = StringDecoder.decode("", "")
        @JvmField val KEY_T: String = StringDecoder.decode("", "")
        @JvmField val KEY_U: String = StringDecoder.decode("", "")
        @JvmField val KEY_V: String = StringDecoder.decode("", "")
        @JvmField val KEY_W: String = StringDecoder.decode("", "")

        val PARSER = ProfileHelper()
    }

    // Clones this profile and decodes the copy's name
    fun copyDecoded(): Profile {
        // Object.clone copies every field shallowly. Strings are immutable, so giving the copy a
        // new name leaves this profile's name unchanged.
        val clone = super.clone() as Profile

        val decoded = clone.name;
        val key = StringDecoder.decode("", "").toCharArray()

        clone.name = Logger.transform(decoded, key)
        return clone
    }

    /**
     * This override is made public so code outside the class can clone. Implementing Cloneable
     * lets Object.clone succeed instead of throwing CloneNotSupportedException.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    class ProfileHelper {

        fun fromJson(json: JSONObject): Profile {

            val res = Profile()

            try {
                json.apply {
                    res.name = optString(StringDecoder.decode("", ""))
                    res.lastSync = optLong(StringDecoder.decode("", ""))
                    res.version = optInt(StringDecoder.decode("", ""))
                    res.region = optString(StringDecoder.decode("", ""))
                    res.locale = optString(StringDecoder.decode("", ""))
                }

            } catch (e: Exception) {
                // Any exception is printed and swallowed, so the caller still gets a profile
                // holding whatever fields were set before the failure.
                e.printStackTrace()
            }
            return res
        }

        /**
         * Uses the same transform and key as copyDecoded, for callers that hold only the string
         * and no Profile.
         */
        fun decodeName(name: String): String {
            return Logger.transform(name, StringDecoder.decode("", "").toCharArray())
        }
    }
}
