/*
 * Holds cached billing state: a purchase level read from AppSettings and a product list parsed
 * from a JSON string in AppSettings, both loaded once when the instance is built. Callers reach
 * the single instance through getInstance, which builds it lazily on the application context. They
 * then ask it for a product's price in micros, a discounted price string, or whether premium is
 * held. Products are matched to a product type through SkuLists.getSku, and a fixed price table
 * covers types with no cached product. The companion also computes discount percentages and finds
 * order ids in a list of Purchase objects.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.widget.e1_2
import app.billing2.SkuLists
import com.android.billingclient.api.Purchase
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.PremiumLauncher.Reporter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject
import app.prefs.AppSettings
import strings.StringDecoder
import app.util2.CalendarUtils

class PurchaseCache(val context: Context) {

    /**
     * The price lookups iterate over a snapshot, so a clear or add during a running loop does not
     * break it.
     */
    val products: CopyOnWriteArrayList<ProductInfo> = CopyOnWriteArrayList()
    val purchases: ArrayList<Purchase> = ArrayList()
    var ready = true
    /**
     * -1 means no purchase level, and isPremium treats any other value as premium. Changes stay in
     * memory until saveStoredVersion writes them back.
     */
    var storedVersion = -1

    val purchaseType: Int get() = storedVersion

    init {
        // Read only here, so later changes to the preference are not seen by this instance.
        storedVersion = AppSettings.getInstance(context).storedVersionPref
        CalendarUtils.log(
            "", "", "", "", "", "", "", "Reidc3kk",
            StringDecoder.decode("", "") + storedVersion
        )
        loadProducts()
    }

    private fun loadProducts() {
        try {
            val skuListStr = AppSettings.getInstance(context).skuListPref
            // An empty preference leaves products as it is, which is empty on first build.
            if (skuListStr.isNotEmpty()) {
                val arr = JSONArray(skuListStr)
                // Cleared only after the whole string has parsed as an array, so a malformed
                // string keeps the old list.
                products.clear()
                for (i in 0 until arr.length()) {
                    try {
                        products.add(ProductInfo.ProductParser.fromJson(arr.getJSONObject(i)))
                    } catch (e: Exception) {
                        // Malformed entries are skipped
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getPriceMicros(productType: Int): Long {
        // Returns the first price of the first product whose sku matches. A matching product with
        // no prices is passed over, and the search goes on.
        for (product in products) {
            if (product.sku == SkuLists.getSku(productType)) {
                val priceEntries = product.prices
                if (priceEntries.size > 0) {
                    return priceEntries[0].priceMicros
                }
            }
        }
        // Fallback prices in micros when no cached product matches
        return (when (productType) {
            // Unknown types fall to 0. Values are in micros, so 29990000 for type 7 stands for
            // 29.99 units.
            3, 5, 6 -> 9990000.0f
            7 -> 29990000.0f
            12, 1 -> 12990000.0f
            2 -> 21990000.0f
            4 -> 39990000.0f
            11 -> 4990000.0f
            10 -> 2990000.0f
            else -> 0.0f
        }).toLong()
    }

    fun formatPrice(discount: Float, productType: Int): String? {
        for (product in products) {
            if (product.sku == SkuLists.getSku(productType)) {
                val priceEntries = product.prices
                if (priceEntries.size > 0) {
                    val priceEntry = priceEntries[0]
                    CalendarUtils.log(
                        "", "", "", "", "", "", "", "Reidc3kk",
                        StringDecoder.decode("", "") + productType + StringDecoder.decode("", "") + priceEntry
                    )
                    // Scales micros to whole units, multiplies by the discount and rounds half-up
                    // to two places: 12990000 micros at discount 1.0 gives 12.99.
                    val bigDecimal =
                        BigDecimal(priceEntry.priceMicros * 1.0 * discount / 1000000L)
                            .setScale(2, RoundingMode.HALF_UP)
                    val result = StringBuilder()
                    val formattedPrice = priceEntry.formattedPrice
                    // Currency symbol: text before the first digit, else text after the last digit
                    var url = ""
                    for (index in formattedPrice.indices) {
                        val charAt = formattedPrice[index]
                        if (charAt.isDigit()) {
                            url = formattedPrice.substring(0, index)
                            break
                        }
                    }
                    if (TextUtils.isEmpty(url)) {
                        for (index2 in 0 until formattedPrice.length) {
                            val element =
                                formattedPrice[formattedPrice.length - index2 - 1]
                            if (element.isDigit()) {
                                url = formattedPrice.substring(
                                    formattedPrice.length - index2,
                                    formattedPrice.length
                                )
                                break
                            }
                        }
                    }

                    // The symbol always goes in front, so "12,99 €" at discount 1.0 gives "
                    // €12.99". When no symbol is found, a decoded default text is used instead.
                    result.append(if (TextUtils.isEmpty(url)) StringDecoder.decode("", "") else url).append(
                        bigDecimal.toPlainString()
                    )
                    return result.toString()
                }
            }
        }
        CalendarUtils.log(
            "", "", "", "", "", "", "", "Reidc3kk",
            StringDecoder.decode("", "") + productType + StringDecoder.decode("", "")
        )
        // Null means no cached product of this type with a price, and callers must handle it.
        return null
    }

    /**
     * Writes through the given context's settings, not through the context held by this instance.
     */
    fun saveStoredVersion(context: Context) {
        AppSettings.getInstance(context).storedVersionPref = storedVersion
    }

    data class PriceEntry(
        val currencyCode: String,
        val formattedPrice: String,
        val priceMicros: Long
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("", ""))
            e1_2.p(builder, currencyCode, "", "")
            CalendarUtils.appendLong(builder, priceMicros, "", "")
            return builder.append(formattedPrice).append(')').toString()
        }

        override fun hashCode(): Int {
            // Mixes all three fields, the same ones the generated equals compares, so equal
            // entries hash equally.
            return (currencyCode.hashCode() * 31 + priceMicros.hashCode()) * 31 + formattedPrice.hashCode()
        }
    }

    data class ProductInfo(
        val productType: Int,
        val sku: String,
        val prices: ArrayList<PriceEntry>
    ) {
        object ProductParser {
            /**
             * A missing key or wrong type throws JSONException. loadProducts catches it and drops
             * just that product.
             */
            fun fromJson(json: JSONObject): ProductInfo {
                val prices = ArrayList<PriceEntry>()
                val pricesArr = json.getJSONArray(StringDecoder.decode("", ""))
                for (i in 0 until pricesArr.length()) {
                    val entryJson = pricesArr.getJSONObject(i)
                    val currencyCode = entryJson.getString(StringDecoder.decode("", ""))
                    val priceMicros = entryJson.getLong(StringDecoder.decode("", ""))
                    val formattedPrice = entryJson.getString(StringDecoder.decode("", ""))
                    prices.add(PriceEntry(currencyCode, formattedPrice, priceMicros))
                }
                val sku = json.getString(StringDecoder.decode("", ""))
                return ProductInfo(
                    json.getInt(StringDecoder.decode("", "")),
                    sku,
                    prices
                )
            }
        }

        /**
         * Writes sku, productType and every price's currency, micros and formatted text, which are
         * the same fields fromJson reads.
         */
        fun toJson(): JSONObject {
            val obj = JSONObject()
            obj.put(StringDecoder.decode("", ""), sku)
            obj.put(StringDecoder.decode("", ""), productType)
            val priceArr = JSONArray()
            for (price in prices) {
                val entryJson = JSONObject()
                entryJson.put(StringDecoder.decode("", ""), price.currencyCode)
                entryJson.put(StringDecoder.decode("", ""), price.priceMicros)
                entryJson.put(StringDecoder.decode("", ""), price.formattedPrice)
                priceArr.put(entryJson)
            }
            obj.put(StringDecoder.decode("", ""), priceArr)
            return obj
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("", ""))
            e1_2.p(builder, sku, "", "")
            CalendarUtils.appendInt(builder, productType, "", "")
            // prices is appended with ArrayList's own toString, which calls PriceEntry.toString
            // for each element.
            return builder.append(prices).append(')').toString()
        }

        override fun hashCode(): Int {
            return (sku.hashCode() * 31 + productType) * 31 + prices.hashCode()
        }
    }

    object PurchaseCacheFactory {
        @Volatile
        private var instance: PurchaseCache? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is built, and
         * the second check inside synchronized stops two threads from each creating one. Keeping
         * the application context means no activity is held by the singleton.
         */
        fun getInstance(context: Context): PurchaseCache {
            return instance ?: synchronized(this) {
                instance ?: PurchaseCache(context.applicationContext).also { instance = it }
            }
        }
    }

    companion object {
        fun getInstance(context: Context): PurchaseCache = PurchaseCacheFactory.getInstance(context)

        /** Premium is bought: the purchase state that the billing code stored names a level (-1 is none). */
        @JvmStatic
        fun isPremium(context: Context): Boolean = getInstance(context).purchaseType != -1

        /** The same check under the name SettingActivity calls it by (its restore row). */
        @JvmStatic
        fun isPro(context: Context): Boolean = isPremium(context)

        /** The order id of the paid purchase of [sku], for the purchase reports. */
        fun purchaseInfo(sku: String?, purchases: List<Purchase>): String = findOrderId(sku, purchases)

        @JvmStatic
        fun calculateDiscountPercent(priceMicros: Long, discountMicros: Long): Int {
            Reporter.report(StringDecoder.decode("", "") + priceMicros)
            Reporter.report(StringDecoder.decode("", "") + discountMicros)
            // The ratio is priceMicros over discountMicros rounded to two places, and the result
            // is the truncated percent off: 12990000 over 21990000 is 0.5907, rounded to 0.59,
            // which gives 41. A discountMicros of 0 makes the double infinite, and BigDecimal
            // rejects that with NumberFormatException.
            val priceRatio = BigDecimal((priceMicros.toDouble() / discountMicros.toDouble()))
                .setScale(2, RoundingMode.HALF_UP)
                .toFloat()
            Reporter.report(StringDecoder.decode("", "") + priceRatio)
            return ((1.0f - priceRatio) * 100).toInt()
        }

        @JvmStatic
        fun findOrderId(sku: String?, purchases: List<Purchase>): String {
            // A null or empty sku, or no qualifying purchase, gives an empty string.
            if (!sku.isNullOrEmpty()) {
                // Takes the first purchase in list order that lists sku and is not in state 4,
                // where a missing purchaseState counts as 1. originalJson is parsed with
                // JSONObject, which throws on malformed text.
                for (purchase in purchases) {
                    // A raw state of 4 means pending; anything else counts as purchased
                    if (purchase.products.contains(sku) && JSONObject(purchase.originalJson).optInt(
                            "purchaseState",
                            1
                        ) != 4
                    ) {
                        // optString yields an empty string when the orderId field is absent.
                        return JSONObject(purchase.originalJson).optString("orderId") ?: ""
                    }
                }
            }
            return ""
        }
    }
}
