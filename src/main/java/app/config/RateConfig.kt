package app.config

/** What the rate-us dialog shows and where its store button leads. */
class RateConfig {
    /** The UI language reads right to left. */
    @JvmField
    var rtl = false

    /** The app mirrors its own layouts for right-to-left languages. */
    @JvmField
    var appFlag = false

    @JvmField
    var dismissed = false

    @JvmField
    var dark = false

    @JvmField
    var cancelable = false

    @JvmField
    var title: String? = null

    @JvmField
    var message: String? = null

    @JvmField
    var storeUrl: String? = null

    @JvmField
    var storePackage: String? = null

    // The star row is laid out right to left where the dialog itself is mirrored by hand.
    val showStars: Boolean get() = rtl

    val showFeedback: Boolean get() = appFlag
}
