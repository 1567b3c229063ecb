package app.consent

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/** The consent information could not be updated: the flow fails with the error's message. */
class ConsentFailureListener(
    private val context: Context,
    private val callback: ConsentCallback
) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(error: FormError) {
        callback.onFailure(error.message)
    }
}
