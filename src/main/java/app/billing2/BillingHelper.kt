/*
 * Wraps Google Play Billing queries and the purchase flow behind one process-wide instance.
 * queryBillingInfo runs a background coroutine that connects, reads owned purchases into
 * PurchaseCache to derive a stored version code, then loads subscription and one-time product
 * details and rewrites the cached product list and its JSON copy when that list differs, and
 * finally releases the connection. startPurchase runs on the main thread: it checks Play services
 * and the cache's ready flag, shows a delayed loading dialog, finds the details for the SKU of the
 * requested kind and launches the billing flow, after which PurchaseFlowListener updates the
 * stored version or offers a retry. The busy flag is set just before the flow launches and cleared
 * by the listener, so release() keeps the connection open while a purchase is running. Any
 * exception in the query coroutine ends in release(), and any exception in the purchase coroutine
 * ends in PurchaseStartHandler's retry dialog.
 */
package app.billing2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.billingclient.BillingClientManager
import app.billingclient.PurchaseQueryTask
import app.billingclient.SkuDetailsQueryTask
import app.billingclient.callbacks.ConnectionCallback
import app.billingclient.callbacks.PurchaseFlowCallback
import app.log.logDebug
import app.dialogs.ConfirmDialogFragment
import app.dialogs.LayoutDialogFragment
import app.log.logCommon
import app.prefs.AppSettings
import strings.StringDecoder
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.PremiumLauncher
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.PurchaseCache
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/**
 * 封装google的订阅与购买流程
 */
class BillingHelper(context: Context) {

    /**
     * Holds the single shared helper, so every caller shares the busy flag and the stored context.
     */
    companion object Factory {
        /**
         * Volatile so that a thread skipping the lock in getInstance sees a fully constructed
         * instance written by another thread.
         */
        @Volatile
        private var INSTANCE: BillingHelper? = null

        /**
         * Double-checked locking: the unlocked read is the fast path, and the second read inside
         * the lock stops two threads that both saw null from creating two helpers. The context
         * passed on later calls is ignored once an instance exists.
         */
        fun getInstance(context: Context): BillingHelper {
            return INSTANCE ?: synchronized(
                this
            ) {
                // The assignment happens inside the lock, so a thread waiting on the lock finds
                // the instance and reuses it.
                INSTANCE ?: BillingHelper(context).also { INSTANCE = it }
            }
        }
    }

    /**
     * True only between launching a billing flow and the listener's result; while it is true
     * release() does nothing, so a query finishing mid-purchase cannot end the connection the
     * purchase flow depends on.
     */
    var busy: Boolean = false

    /**
     * Stores the application context, never the one passed in, so a singleton that lives for the
     * whole process does not keep an Activity alive.
     */
    val context: Context

    /**
     * Converting here means getInstance can safely be given an Activity or Fragment context.
     */
    init {
        this.context = context.applicationContext
    }

    /**
     * Asks the shared client manager for product details of the given IDs and type; the result or
     * error arrives later on the callbacks, so callers wrap this in suspendCoroutine.
     */
    private fun querySkuDetails(
        skuList: ArrayList<String>, skuType: String,
        onSuccess: (List<ProductDetails>) -> Unit,
        onError: (String?) -> Unit
    ) {
        logDebug(
            "", "", "", "", "", "", "", "Reidc3kk",
            StringDecoder.decode("", "") + skuList + StringDecoder.decode("", "")
        )
        val manager = BillingClientManager.getInstance()
        val context = context
        val callback = SkuDetailsCallbacks(onError, onSuccess)
        // Locking on the manager serializes recordAction and execute with connect,
        // launchBillingFlow and release, which lock the same object.
        synchronized(
            manager
        ) {
            val applicationContext = context.applicationContext
            BillingClientManager.recordAction(
                applicationContext,
                "querySkuDetails"
            )
            // Queues the query task on the manager, which runs it against its connection; this
            // method returns before any callback fires.
            manager.execute(
                applicationContext,
                SkuDetailsQueryTask(manager, skuList, skuType, applicationContext, callback)
            )
        }
    }

    /**
     * Reads the purchases the account owns; onSuccess gets the list, onFailure and onError carry a
     * message, and the caller maps them to different outcomes.
     */
    private fun queryPurchases(
        onSuccess: (ArrayList<Purchase>) -> Unit,
        onFailure: (String?) -> Unit,
        onError: (String?) -> Unit
    ) {
        // The start time is handed to the callback object together with the lambdas.
        val start = System.currentTimeMillis()
        logCommon(StringDecoder.decode("", "") + StringDecoder.decode("", ""))
        val manager = BillingClientManager.getInstance()
        val context = context
        // The callback object receives both failure lambdas plus the success lambda.
        val callback = PurchaseQueryCallbacks(
            onFailure, onError, start, onSuccess
        )
        synchronized(
            manager
        ) {
            val applicationContext = context.applicationContext
            BillingClientManager.recordAction(
                applicationContext,
                "queryPurchase"
            )
            manager.execute(
                applicationContext,
                PurchaseQueryTask(
                    manager,
                    applicationContext,
                    callback
                )
            )
        }
    }

    /**
     * 初始化
     * 查询本地订阅状态
     * 查询google play订阅产品详情、订阅产品详情
     * 存储到本地
     */
    fun queryBillingInfo() {
        // Runs the whole refresh off the main thread; any uncaught exception, including one raised
        // by resumeWithException below, goes to the handler, which still calls release() so a
        // failed refresh does not leave the connection open.
        GlobalScope.launch(CoroutineExceptionHandler { _, _ -> release() } + Dispatchers.IO) {
            logCommon(StringDecoder.decode("", "") + StringDecoder.decode("", ""))
            // Waits for the connection result; each step below runs only after the previous one
            // resumes, giving the fixed order connect, purchases, subscription details, in-app
            // details.
            val connected = suspendCoroutine<Boolean> { continuation ->
                val client = BillingClientManager.getInstance()
                val context1 = context
                val callback = object : ConnectionCallback {
                    override fun onResult(connected: Boolean) {
                        logDebug(
                            "", "", "", "", "", "", "", "Reidc3kk",
                            StringDecoder.decode("", "") + connected
                        )
                        // A continuation may be resumed only once; if the client reports more than
                        // once, the second resume throws IllegalStateException, which is caught
                        // and printed here.
                        try {
                            continuation.resume(connected)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // 连接出错时仍继续后续查询
                    override fun onError(message: String?) {
                        logCommon(
                            StringDecoder.decode("", "") + (StringDecoder.decode("", "") + message)
                        )
                        try {
                            // Resumes with true instead of the failure, so ready ends up true and
                            // the purchase and product queries still run.
                            continuation.resume(true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Connecting under the manager lock keeps it from overlapping a release() that is
                // ending the same client.
                synchronized(client) {
                    client.connect(context1, callback)
                }
            }
            // ready is later checked by startPurchase, which refuses to start without it, and by
            // the purchase step below, which keeps the stored version when nothing was found.
            PurchaseCache.getInstance(context).ready = connected
            logDebug(
                "", "", "", "", "", "", "", "Reidc3kk",
                StringDecoder.decode("", "") + connected
            )
            // Resumes true when purchases were processed and false on onFailure; onError resumes
            // with an exception, which aborts the rest of this coroutine and triggers release().
            val result2 = suspendCoroutine<Boolean> { continuation ->
                queryPurchases({ purchases ->
                    val cache = PurchaseCache.getInstance(context)
                    PremiumLauncher.Reporter.report(StringDecoder.decode("", "") + purchases.size)
                    val cachedPurchases = cache.purchases
                    // The cached purchase list is replaced, not merged, so purchases that have
                    // disappeared are dropped.
                    cachedPurchases.clear()
                    cachedPurchases.addAll(purchases)
                    // The first branch whose SKU the purchases contain decides the code, so the
                    // order of the branches sets the priority when several SKUs are owned; several
                    // codes appear in more than one branch, and no match gives -1.
                    val purchaseType = when {
                        BillingClientManager.containsSku(StringDecoder.decode("", ""), purchases) -> {
                            PremiumLauncher.Reporter.report(
                                StringDecoder.decode("", "") + PurchaseCache.purchaseInfo(StringDecoder.decode("", ""), purchases)
                            )
                            4
                        }
                        BillingClientManager.containsSku(StringDecoder.decode("", ""), purchases) -> {
                            PremiumLauncher.Reporter.report(
                                StringDecoder.decode("", "") + PurchaseCache.purchaseInfo(StringDecoder.decode("", ""), purchases)
                            )
                            1
                        }
                        BillingClientManager.containsSku(StringDecoder.decode("", ""), purchases) -> {
                            PremiumLauncher.Reporter.report(
                                StringDecoder.decode("", "") + PurchaseCache.purchaseInfo(StringDecoder.decode("", ""), purchases)
                            )
                            2
                        }
                        BillingClientManager.containsSku(StringDecoder.decode("", ""), purchases) -> {
                            PremiumLauncher.Reporter.report(
                                StringDecoder.decode("", "") + PurchaseCache.purchaseInfo(StringDecoder.decode("", ""), purchases)
                            )
                            4
                        }
                        BillingClientManager.containsSku(StringDecoder.decode("", ""), purchases) -> {
                            PremiumLauncher.Reporter.report(
                                StringDecoder.decode("", "") + PurchaseCache.purchaseInfo(StringDecoder.decode("", ""), purchases)
                            )
                            7
                        }
                        BillingClientManager.containsSku(StringDecoder.decode("", ""), purchases) -> {
                            PremiumLauncher.Reporter.report(
                                StringDecoder.decode("", "") + PurchaseCache.purchaseInfo(StringDecoder.decode("", ""), purchases)
                            )
                            5
                        }
                        BillingClientManager.containsSku(StringDecoder.decode("", ""), purchases) -> {
                            PremiumLauncher.Reporter.report(
                                StringDecoder.decode("", "") + PurchaseCache.purchaseInfo(StringDecoder.decode("", ""), purchases)
                            )
                            12
                        }
                        BillingClientManager.containsSku(StringDecoder.decode("", ""), purchases) -> {
                            PremiumLauncher.Reporter.report(
                                StringDecoder.decode("", "") + PurchaseCache.purchaseInfo(StringDecoder.decode("", ""), purchases)
                            )
                            3
                        }
                        BillingClientManager.containsSku(StringDecoder.decode("", ""), purchases) -> {
                            PremiumLauncher.Reporter.report(
                                StringDecoder.decode("", "") + PurchaseCache.purchaseInfo(StringDecoder.decode("", ""), purchases)
                            )
                            6
                        }
                        BillingClientManager.containsSku(StringDecoder.decode("", ""), purchases) -> {
                            PremiumLauncher.Reporter.report(
                                StringDecoder.decode("", "") + PurchaseCache.purchaseInfo(StringDecoder.decode("", ""), purchases)
                            )
                            1
                        }
                        BillingClientManager.containsSku(StringDecoder.decode("", ""), purchases) -> {
                            PremiumLauncher.Reporter.report(
                                StringDecoder.decode("", "") + PurchaseCache.purchaseInfo(StringDecoder.decode("", ""), purchases)
                            )
                            10
                        }
                        BillingClientManager.containsSku(StringDecoder.decode("", ""), purchases) -> {
                            PremiumLauncher.Reporter.report(
                                StringDecoder.decode("", "") + PurchaseCache.purchaseInfo(StringDecoder.decode("", ""), purchases)
                            )
                            11
                        }
                        else -> -1
                    }
                    PremiumLauncher.Reporter.report(
                        StringDecoder.decode("", "") + cache.storedVersion + StringDecoder.decode("", "") + purchaseType
                    )
                    // Builds the status text reported below; the return@run exits only this block,
                    // so the report and the resume still happen.
                    val status = run {
                        if (purchaseType != cache.storedVersion) {
                            // A -1 result is written only when ready is true. For example stored
                            // 4, found -1: with ready false the stored 4 is kept, with ready true
                            // it becomes -1.
                            if (purchaseType == -1) {
                                // 未连接时查不到购买记录，保留本地状态
                                if (!cache.ready) {
                                    return@run StringDecoder.decode("", "")
                                }
                                PremiumLauncher.Reporter.report(
                                    StringDecoder.decode("", "") + cache.storedVersion + StringDecoder.decode("", "") + purchaseType
                                            + StringDecoder.decode("", "") + cache.products.size + StringDecoder.decode("", "")
                                            + purchases.size
                                )
                            }
                            // Saved before the event is posted, so listeners that read the cache
                            // see the new value.
                            cache.storedVersion = purchaseType
                            cache.saveStoredVersion(cache.context)
                            // Posts an empty payload; listeners treat the event itself as the
                            // signal that the stored version changed.
                            LiveEventBus.get<String>(StringDecoder.decode("", "")).post("")
                        }
                        StringDecoder.decode("", "") + cache.storedVersion
                    }
                    PremiumLauncher.Reporter.report(status)
                    // Resumed only after the cache update, so the product queries never start
                    // before the purchase state is stored.
                    try {
                        continuation.resume(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                    // onFailure lets the refresh go on with result2 set to false, unlike onError
                    // below.
                    try {
                        continuation.resume(false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, { message ->
                    logDebug(
                        "", "", "", "", "", "", "", "Reidc3kk",
                        StringDecoder.decode("", "") + message
                    )
                    try {
                        // This exception surfaces from the suspendCoroutine call and ends the
                        // coroutine in the exception handler, which calls release().
                        continuation.resumeWithException(Exception(message))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
            }
            logDebug(
                "", "", "", "", "", "", "", "Reidc3kk",
                StringDecoder.decode("", "") + result2
            )
            // Subscription details are loaded first; an error here ends the coroutine before the
            // in-app query starts.
            val subProducts = suspendCoroutine<List<ProductDetails>> { continuation ->
                querySkuDetails(
                    SkuNames.subSkus,
                    StringDecoder.decode("", ""),
                    { list ->
                        try {
                            continuation.resume(list)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    { message ->
                        logDebug(
                            "", "", "", "", "", "", "", "Reidc3kk",
                            StringDecoder.decode("", "") + message
                        )
                        try {
                            continuation.resumeWithException(Exception(message))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    })
            }

            // One-time product details are loaded with the second SKU list; the two lists are
            // merged below into one product list.
            val inAppProducts = suspendCoroutine<List<ProductDetails>> { continuation ->
                querySkuDetails(
                    SkuNames.inAppSkus,
                    StringDecoder.decode("", ""),
                    { list ->
                        try {
                            continuation.resume(list)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    { message ->
                        logDebug(
                            "", "", "", "", "", "", "", "Reidc3kk",
                            StringDecoder.decode("", "") + message
                        )
                        try {
                            continuation.resumeWithException(Exception(message))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    })
            }
            logDebug(
                "", "", "", "", "", "", "", "Reidc3kk",
                StringDecoder.decode("", "") + subProducts.size + StringDecoder.decode("", "") + inAppProducts.size
            )
            val helper = PurchaseCache.getInstance(context)

            logDebug(
                "", "", "", "", "", "", "", "Reidc3kk",
                StringDecoder.decode("", "") + subProducts.size + StringDecoder.decode("", "") + inAppProducts.size
            )

            // Rebuilt from scratch on each refresh and compared with the cached list before
            // anything is replaced.
            val products = ArrayList<PurchaseCache.ProductInfo>()
            for (subProd in subProducts) {
                val priceList = ArrayList<PurchaseCache.PriceEntry>()
                // A subscription without offer details gets no prices and is skipped by the size
                // check below.
                val offerDetails = subProd.subscriptionOfferDetails
                if (offerDetails != null) {
                    for (offer in offerDetails) {
                        for (priceItem in offer.pricingPhases.pricingPhaseList) {
                            val priceValue = priceItem.priceAmountMicros
                            // Every pricing phase of every offer becomes its own entry, so a
                            // product with two offers of two phases each gets four entries; the
                            // first field is always empty for subscriptions, and prices stay in
                            // micros as Play reports them.
                            val priceInfo = PurchaseCache.PriceEntry(
                                "",
                                priceItem.formattedPrice, priceValue
                            )
                            priceList.add(priceInfo)
                            logDebug(
                                "", "", "", "", "", "", "", "Reidc3kk",
                                StringDecoder.decode("", "") + priceItem.priceCurrencyCode
                            )
                        }
                    }
                }

                val productId = subProd.productId
                logDebug(
                    "", "", "", "", "", "", "", "Reidc3kk",
                    StringDecoder.decode("", "") + productId + StringDecoder.decode("", "") + priceList.size
                )

                // Subscriptions with no price entries are left out, so they count neither in the
                // stored list nor in the change check.
                if (priceList.size > 0) {
                    val pInfo = PurchaseCache.ProductInfo(
                        subProd.hashCode(),
                        productId,
                        priceList
                    )
                    products.add(pInfo)
                }
            }

            for (inProd in inAppProducts) {
                // Products without one-time offer details are skipped entirely.
                val oneTimeOffer = inProd.oneTimePurchaseOfferDetails
                if (oneTimeOffer != null) {
                    val priceList = ArrayList<PurchaseCache.PriceEntry>()

                    // The currency code is what goes into the first field of the entry for
                    // one-time products.
                    val offerToken: String = oneTimeOffer.priceCurrencyCode
                    val formattedPrice: String = oneTimeOffer.formattedPrice
                    val priceValue = oneTimeOffer.priceAmountMicros

                    val priceInfo =
                        PurchaseCache.PriceEntry(
                            offerToken, formattedPrice, priceValue
                        )
                    priceList.add(priceInfo)

                    val productId = inProd.productId
                    logDebug(
                        "", "", "", "", "", "", "", "Reidc3kk",
                        StringDecoder.decode("", "") + productId
                                + StringDecoder.decode("", "") + offerToken
                                + StringDecoder.decode("", "") + priceValue
                                + StringDecoder.decode("", "") + formattedPrice
                    )

                    // Both kinds of ProductInfo take the ProductDetails hash code as their first
                    // argument.
                    val pInfo = PurchaseCache.ProductInfo(
                        inProd.hashCode(),
                        productId,
                        priceList
                    )
                    products.add(pInfo)
                }
            }

            // Copied before sorting, so sorting for the comparison does not reorder the live
            // cached list.
            val cachedProducts = helper.products
            val existProducts = ArrayList<PurchaseCache.ProductInfo>()
            existProducts.addAll(cachedProducts)
            // Different sizes count as a change only when the new list is non-empty, so an empty
            // result, as after a failed query, never wipes the cache. Example: cached 3, new 0
            // gives false; cached 3, new 4 gives true.
            var skusChanged = products.size != existProducts.size && products.isEmpty().not()
            if (!skusChanged) {
                // Equal sizes are compared element by element after sorting both lists by
                // productType, so order alone never counts as a change. When the new list is empty
                // the loop does not run and the result stays false.
                products.sortBy { it.productType }
                existProducts.sortBy { it.productType }
                for (i in products.indices) {
                    if (products[i].productType != existProducts[i].productType) {
                        skusChanged = true
                        break
                    }
                }
            }

            // Both the in-memory list and its persisted JSON copy are rewritten only when a change
            // was found.
            if (skusChanged) {
                cachedProducts.clear()
                cachedProducts.addAll(products)
                val cacheContext = helper.context
                try {
                    val array = JSONArray()
                    for (product in cachedProducts) {
                        array.put(product.toJson())
                    }
                    // Stored as one JSON array string built from each product's toJson; a
                    // serialization error leaves the in-memory list updated but the stored copy
                    // unchanged.
                    AppSettings.getInstance(cacheContext).productsJson = array.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Reached only when every step above succeeded; the failure paths reach release()
            // through the exception handler instead.
            release()
        }
    }

    /**
     * 释放BillingClient连接，购买进行中时跳过
     */
    private fun release() {
        // Skipped while a purchase flow is running, so the connection stays open for its result.
        if (!busy) {
            try {
                val manager = BillingClientManager.getInstance()
                synchronized(manager) {
                    val client = manager.billingClient
                    if (client != null) {
                        // The client and the connection listener are cleared under the manager
                        // lock, so the next connect builds a fresh client rather than reusing an
                        // ended one.
                        client.endConnection()
                        manager.billingClient = null
                        BillingClientManager.connectionListener = null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            busy = false
        }
    }

    /**
     * 购买流程第一步，先获取Sku
     */
    fun startPurchase(activity: FragmentActivity, kind: Int) {
        logDebug(
            "", "", "", "", "", "", "", "Reidc3kk",
            StringDecoder.decode("", "") + kind
        )
        /**
         * 操作LayoutDialogFragment的引用
         */
        val rlDialog = Ref.ObjectRef<LayoutDialogFragment?>()
        // Runs on the main thread so dialogs can be shown; every exception thrown below, including
        // the explicit checks, goes to PurchaseStartHandler, which dismisses the loading dialog
        // and offers a retry.
        GlobalScope.launch(
            PurchaseStartHandler(
                rlDialog,
                this,
                activity,
                kind
            ) + Dispatchers.Main
        ) {
            val skuName = SkuNames.name(kind)
            PremiumLauncher.Reporter.report(StringDecoder.decode("", "") + skuName)
            // Fails fast when Play services are unavailable, before any dialog is shown or query
            // sent.
            if (GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS
            ) {
                throw Exception(StringDecoder.decode("", ""))
            }
            // ready is set by queryBillingInfo; if that has not finished connecting yet, the
            // purchase is refused and the retry dialog appears.
            if (!PurchaseCache.getInstance(context).ready) {
                throw Exception(StringDecoder.decode("", ""))
            }
            // The dialog is held in a shared reference so that both this block and the exception
            // handler can dismiss it.
            rlDialog.element = LayoutDialogFragment(R.layout.layout_dialog_loading)
            rlDialog.element?.let { dialog ->
                val fragmentManager = activity.supportFragmentManager
                // Showing is delayed by 1000 ms, so a quick SKU lookup may finish without the
                // dialog ever appearing.
                Handler(Looper.getMainLooper()).postDelayed({ dialog.show(fragmentManager) }, 1000L)
            }
            // Kinds 10 and 11 are looked up in the in-app SKU list and every other kind in the
            // subscription list; the same split decides below whether an offer token is needed.
            val skuDetails: List<ProductDetails> = if (kind == 10 || kind == 11) {
                suspendCoroutine { continuation ->
                    querySkuDetails(
                        SkuNames.inAppSkus,
                        StringDecoder.decode("", ""),
                        { list ->
                            try {
                                continuation.resume(list)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }) { message ->
                        try {
                            continuation.resumeWithException(Exception(message))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                suspendCoroutine { continuation ->
                    PremiumLauncher.Reporter.report(StringDecoder.decode("", ""))
                    querySkuDetails(
                        SkuNames.subSkus,
                        StringDecoder.decode("", ""),
                        { list ->
                            try {
                                continuation.resume(list)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }) { message ->
                        try {
                            continuation.resumeWithException(Exception(message))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            logCommon(StringDecoder.decode("", "") + StringDecoder.decode("", ""))
            // Only the first entry whose product ID equals the kind's SKU name is used; if none
            // matches, the exception ends in the retry dialog.
            val distinctSkus: ProductDetails = skuDetails.firstOrNull {
                TextUtils.equals(it.productId, skuName)
            } ?: throw Exception(StringDecoder.decode("", ""))

            PremiumLauncher.Reporter.report(StringDecoder.decode("", "") + distinctSkus + " ")

            // Dismissed and cleared before the flow starts, so a later failure does not try to
            // dismiss it again.
            rlDialog.element?.dismissSafely()
            rlDialog.element = null
            val productParams: BillingFlowParams.ProductDetailsParams = if (kind == 10 || kind == 11) {
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(distinctSkus)
                    .build()
            } else {
                // Subscriptions need an offer token, and the first offer's token is always taken;
                // a missing list or an empty token fails and ends in the retry dialog.
                val offerToken = distinctSkus.subscriptionOfferDetails?.get(0)?.offerToken ?: ""

                if (TextUtils.isEmpty(offerToken)) {
                    throw Exception(StringDecoder.decode("", ""))
                }
                PremiumLauncher.Reporter.report(StringDecoder.decode("", "") + offerToken)
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(distinctSkus)
                    .setOfferToken(offerToken)
                    .build()
            }

            PremiumLauncher.Reporter.report(StringDecoder.decode("", "") + productParams)
            // Set before launching, so any refresh that finishes during the purchase leaves the
            // connection open; the listener clears it on every outcome.
            busy = true
            PremiumLauncher.Reporter.report(StringDecoder.decode("", ""))
            val manager = BillingClientManager.getInstance()
            val paramsList = arrayListOf(productParams)
            val flowListener =
                PurchaseFlowListener(skuName, this@BillingHelper, activity, kind)
            synchronized(
                manager
            ) {
                // The listener carries the SKU name and kind so that a failure can restart the
                // same purchase and a success can map the SKU to a version.
                manager.launchBillingFlow(
                    activity,
                    paramsList,
                    flowListener
                )
            }
        }
    }

    /**
     * 重试购买对话框
     */
    private fun showRetryDialog(activity: FragmentActivity, skuKind: Int) {
        logDebug(
            "", "", "", "", "", "", "", "Reidc3kk",
            StringDecoder.decode("", "") + skuKind
        )
        // The dialog offers confirm and cancel; only confirm has an action attached.
        val retryDialog = ConfirmDialogFragment.newInstance(
            R.string.this_shouldnt_have_happened, activity.getString(R.string.button_confirm),
            activity.getString(R.string.cancel)
        )
        // Confirm releases the current connection before starting again, so the retry starts from
        // a fresh client.
        retryDialog.onConfirm = {
            release()
            startPurchase(activity, skuKind)
        }
        retryDialog.show(activity.supportFragmentManager)
    }

    /**
     * Serves as the CoroutineExceptionHandler for startPurchase, holding what it needs to clean up
     * and to retry the same kind.
     */
    private class PurchaseStartHandler(
        private val purchaseHolder: Ref.ObjectRef<LayoutDialogFragment?>,
        private val helper: BillingHelper,
        private val activity: FragmentActivity,
        private val kind: Int
    ) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Called for any exception thrown in the purchase coroutine, whether from the checks or
         * from a failed detail query.
         */
        override fun handleException(context: CoroutineContext, e: Throwable) {
            val message = e.message
            if (message != null) {
                logCommon(StringDecoder.decode("", "") + message)
            }
            // Dismisses the loading dialog if one was created, then drops the reference.
            purchaseHolder.element?.dismissSafely()
            purchaseHolder.element = null
            try {
                // Failures while showing the retry dialog, such as when the activity is already
                // gone, are caught so they do not propagate from the handler.
                helper.showRetryDialog(activity, kind)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Receives the result of one billing flow; each path clears busy and calls release().
     */
    class PurchaseFlowListener(
        private val skuName: String, private val helper: BillingHelper,
        private val activity: FragmentActivity, private val kind: Int
    ) :
        PurchaseFlowCallback {
        /**
         * busy is cleared before release(), since release() does nothing while it is true.
         */
        override fun onFailed(responseCode: String?) {
            PremiumLauncher.Reporter.report(StringDecoder.decode("", "") + responseCode)
            helper.busy = false
            helper.release()
            // Codes containing this text end the flow quietly with only a report.
            if (responseCode != null && responseCode.contains(StringDecoder.decode("", ""))) {
                PremiumLauncher.Reporter.report(StringDecoder.decode("", ""))
                return
            }
            // Codes containing this text trigger a full refresh, so the cached purchases and
            // version reflect what Play reports instead of showing a retry.
            if (responseCode != null && responseCode.contains(StringDecoder.decode("", ""))) {
                PremiumLauncher.Reporter.report(StringDecoder.decode("", ""))
                helper.queryBillingInfo()
                return
            }

            // Any other failure, including a null code, offers to retry the same kind.
            helper.showRetryDialog(activity, kind)
        }

        override fun onPurchased() {
            logDebug(
                "", "", "", "", "", "", "", "Reidc3kk",
                StringDecoder.decode("", "") + skuName
            )
            val cache = PurchaseCache.getInstance(helper.context)
            val oldVersion = cache.storedVersion
            // Maps the bought SKU to a version code; an SKU not listed gives -1.
            val versionNumber = when (skuName) {
                SkuNames.LEVEL_11_SKU -> 11
                SkuNames.LEVEL_10_SKU -> 10
                SkuNames.LEVEL_4_SKU_ALT -> 4
                SkuNames.LEVEL_5_SKU -> 5
                SkuNames.LEVEL_6_SKU -> 6
                SkuNames.LEVEL_3_SKU -> 3
                SkuNames.LEVEL_1_SKU -> 1
                SkuNames.LEVEL_7_SKU -> 7
                SkuNames.LEVEL_1_SKU_ALT -> 1
                SkuNames.LEVEL_12_SKU -> 12
                SkuNames.LEVEL_4_SKU -> 4
                SkuNames.LEVEL_2_SKU -> 2
                else -> -1
            }
            // The bought code is the starting value and the stored code replaces it only when the
            // table below ranks it higher. Example: bought 1, stored 3: 1 lists 3, so the result
            // is 3 and nothing changes. Bought 4, stored 1: 4 falls under else, so the result is 4
            // and the stored value changes.
            val candidates = listOf(versionNumber, cache.storedVersion)
            var realVersion: Int
            if (candidates.isEmpty()) {
                realVersion = -1
            } else {
                realVersion = candidates[0]
                for (index in 1 until candidates.size) {
                    val candidate = candidates[index]
                    // 只有优先级更高的类型才覆盖当前类型
                    val higher = when (realVersion) {
                        1, 6 -> candidate == 3 || candidate == 2 || candidate == 7 || candidate == 4
                                || candidate == 5 || candidate == 12
                        3 -> candidate == 4 || candidate == 7 || candidate == 5 || candidate == 12
                        10, 11 -> candidate == 1 || candidate == 6 || candidate == 2 || candidate == 3
                                || candidate == 4 || candidate == 7 || candidate == 5 || candidate == 12
                        else -> false
                    }
                    if (higher) {
                        realVersion = candidate
                    }
                }
            }

            // As in queryBillingInfo, the value is saved before the event is posted, and both
            // happen only on a change.
            if (realVersion != cache.storedVersion) {
                cache.storedVersion = realVersion
                cache.saveStoredVersion(cache.context)
                LiveEventBus.get<String>(StringDecoder.decode("", "")).post("")
                logDebug(
                    "", "", "", "", "", "", "", "Reidc3kk",
                    StringDecoder.decode("", "") + cache.storedVersion
                )
            }
            logDebug(
                "", "", "", "", "", "", "", "Reidc3kk",
                StringDecoder.decode("", "") + oldVersion + StringDecoder.decode("", "") + cache.storedVersion
            )
            // Cleared before release() so the connection is actually ended after the purchase.
            helper.busy = false

            helper.release()
        }

        override fun onError(responseCode: String?) {
            logDebug(
                "", "", "", "", "", "", "", "Reidc3kk",
                StringDecoder.decode("", "") + responseCode
            )

            // The retry dialog is shown before the connection is released; confirming it calls
            // release() again and starts a new purchase.
            helper.showRetryDialog(activity, kind)
            helper.busy = false
            helper.release()
        }
    }
}
