package purchase

/**
 * The kind of purchase the app offers, which SettingActivity compares (with a hidden string) to show its
 * restore-purchase row. Nothing in the code sets it, so it keeps its plain starting value.
 */
object PurchaseConfig {
    var purchaseType: String = ""
}
