package lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap

import android.app.Application
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumTest {
    @Test
    fun restoreFindsTheOrderOfAPaidPurchaseOnlyAndTheOfferShowsItsDiscount() {
        val pending = Purchase("""{"orderId":"GPA.1","productId":"year","purchaseState":4}""", "")
        val paid = Purchase("""{"orderId":"GPA.2","productId":"year","purchaseState":0}""", "")
        assertEquals("", PurchaseCache.findOrderId("year", listOf(pending)))
        assertEquals("GPA.2", PurchaseCache.findOrderId("year", listOf(pending, paid)))
        assertEquals("", PurchaseCache.findOrderId("month", listOf(paid)))
        assertEquals(50, PurchaseCache.calculateDiscountPercent(5_000_000L, 10_000_000L))
    }
}
