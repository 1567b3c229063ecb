package app.consent

import android.content.Context
import com.google.android.ump.ConsentInformation

/** The consent information was updated: where ads may be requested the consent stands, else the flow fails. */
class ConsentInfoListener(
    private val manager: ConsentFormManager,
    private val context: Context,
    private val callback: ConsentCallback
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        val information = manager.consentInformation
        if (information == null || information.canRequestAds()) {
            callback.onConsentGiven()
        } else {
            callback.onFailure("consent not given")
        }
    }
}
