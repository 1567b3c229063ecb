/*
 * Drives a purchase through the billing manager with a client the test owns. A paid purchase must
 * be acknowledged before the flow goes on to store the premium level. A pending one must not be
 * acknowledged, and must leave the manager without a client. The restore test checks that the
 * order lookup picks only a paid purchase of the requested product, and otherwise returns an empty
 * string.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.billing2.BillingHelper
import app.billingclient.BillingClientManager
import com.android.billingclient.api.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumTest {
    /**
     * One OK result, shared by every call the client answers and passed to onPurchasesUpdated as
     * the billing response.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    // Billing answers unpaid here: this client, set by the test alone, opens the purchase flow and takes acknowledgements.
    private inner class PaidClient : BillingClient() {
        // Holds tokens in the order acknowledgePurchase received them; the pending case checks
        // that no second entry appears.
        val acknowledged = ArrayList<String>()
        // Ready and connected are reported so the client counts as usable. Every method the test
        // does not expect to be called throws, so any such call fails the test.
        override fun isReady() = true
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = ok
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
            acknowledged += params.purchaseToken
            listener.onAcknowledgePurchaseResponse(ok)
        }
        override fun endConnection() {}
        override fun getConnectionState() = ConnectionState.CONNECTED
        override fun isFeatureSupported(feature: String): BillingResult = throw UnsupportedOperationException()
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener): BillingResult = throw UnsupportedOperationException()
        override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener): BillingResult = throw UnsupportedOperationException()
        override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener): BillingResult = throw UnsupportedOperationException()
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = throw UnsupportedOperationException()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = throw UnsupportedOperationException()
        override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = throw UnsupportedOperationException()
        override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = throw UnsupportedOperationException()
        override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = throw UnsupportedOperationException()
        override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = throw UnsupportedOperationException()
        override fun queryProductDetailsAsync(p: QueryProductDetailsParams, l: ProductDetailsResponseListener) = throw UnsupportedOperationException()
        override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = throw UnsupportedOperationException()
        @Deprecated("") override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = throw UnsupportedOperationException()
        override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) = throw UnsupportedOperationException()
        @Deprecated("") override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = throw UnsupportedOperationException()
        @Deprecated("") override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = throw UnsupportedOperationException()
        override fun startConnection(l: BillingClientStateListener) = throw UnsupportedOperationException()
    }

    @Test
    fun aPaidPurchaseIsAcknowledgedAndReachesThePremiumStateWhileAPendingOneEndsTheFlow() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // ProductDetails has no public constructor, so the private one that takes the product's
        // JSON is opened by reflection. The JSON gives a one-time offer of 1000000 micros, one USD
        // unit, matching its formatted price.
        val product = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance("""{"productId":"year","type":"inapp","title":"Year","name":"Year","description":"",""" +
                """"oneTimePurchaseOfferDetails":{"priceAmountMicros":1000000,"priceCurrencyCode":"USD","formattedPrice":"$1"}}""")
        val params = listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build())
        val manager = BillingClientManager.getInstance()
        val client = PaidClient()
        fun buy(state: Int) {
            // Set again on each call, because a failed flow clears the manager's client, as the
            // final assertion shows.
            manager.billingClient = client
            manager.launchBillingFlow(activity, params, BillingHelper.PurchaseFlowListener("year", BillingHelper.getInstance(activity), activity, 10))
            // The JSON state decides the case: 0 is the paid purchase and 4 the pending one. Each
            // state gets its own token so acknowledgements can be told apart; the signature is
            // empty.
            val purchase = Purchase("""{"orderId":"GPA.1","productId":"year","purchaseState":$state,"purchaseToken":"token-$state","acknowledged":false}""", "")
            // Delivers the purchase as the billing library would report it. The listener's
            // handling runs inside buy, so its exception propagates out of buy.
            manager.onPurchasesUpdated(ok, mutableListOf(purchase))
        }
        // Paid: acknowledged, and the flow goes on to store the premium level, where the hidden settings name stops it.
        val stop = assertThrows(IllegalStateException::class.java) { buy(0) }
        // The exception must come from the settings store's check and be reached through
        // onPurchased, which shows that acknowledgement finished first.
        assertTrue(stop.stackTrace.any { it.className == "datastore.StoreFileCheck" })
        assertTrue(stop.stackTrace.any { it.className.endsWith("PurchaseFlowListener") && it.methodName == "onPurchased" })
        assertEquals(listOf("token-0"), client.acknowledged)
        // Pending: nothing is acknowledged, and the failed flow releases the connection.
        buy(4)
        assertEquals(listOf("token-0"), client.acknowledged)
        assertNull(manager.billingClient)
    }

    @Test
    fun restoreFindsTheOrderOfAPaidPurchaseOnly() {
        val pending = Purchase("""{"orderId":"GPA.1","productId":"year","purchaseState":4}""", "")
        val paid = Purchase("""{"orderId":"GPA.2","productId":"year","purchaseState":0}""", "")
        // With only a pending purchase the lookup yields an empty string. Adding a paid purchase
        // of the same product yields its order id. A paid purchase of another product is ignored.
        assertEquals("", PurchaseCache.findOrderId("year", listOf(pending)))
        assertEquals("GPA.2", PurchaseCache.findOrderId("year", listOf(pending, paid)))
        assertEquals("", PurchaseCache.findOrderId("month", listOf(paid)))
    }
}
