package app.consent

/** What the consent flow tells its owner (ConsentManager). */
interface ConsentCallback {
    fun onFormShown()

    fun onConsentGiven()

    fun onReset()

    fun onFailure(message: String)
}
