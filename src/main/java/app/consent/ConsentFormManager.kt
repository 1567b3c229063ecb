package app.consent

import com.google.android.ump.ConsentInformation

/** Holds the consent flow's state: the consent information, the loaded form (none is loaded: no form is available) and the callback. */
class ConsentFormManager {
    var consentInformation: ConsentInformation? = null
    var form: Any? = null
    var callback: ConsentCallback? = null

    companion object {
        @JvmField
        var instance: ConsentFormManager? = null

        @JvmStatic
        fun getInstance(): ConsentFormManager = instance ?: ConsentFormManager().also { instance = it }
    }
}
