package app.diary

import androidx.lifecycle.MutableLiveData
import app.model.CacheKey
import app.velsavan.BannerAdapter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.PurchaseCache
import strings.StringDecoder

/**
 * View model of the premium screen: the plans to buy (one selected), the banner pages and the page shown.
 */
class PageIndicatorViewModel : BaseViewModel() {

    /** The plans: secure marks the selected one, port is its product type, path its price. */
    @JvmField
    val cacheKeys = MutableLiveData<List<CacheKey>>()

    @JvmField
    val banners = MutableLiveData<List<BannerAdapter.BannerItem?>>()

    @JvmField
    val pageIndex = MutableLiveData(0)

    val backgroundColor = MutableLiveData<Int>()

    val skuItems get() = cacheKeys

    val items get() = banners

    val currentIndex get() = pageIndex

    override fun onViewCreated() {
        refresh()
    }

    /** Re-reads the plan prices, keeping the selected plan (the first one when none is). */
    fun refresh() {
        val cache = PurchaseCache.PurchaseCacheFactory.getInstance(getApp())
        val selected = cacheKeys.value?.firstOrNull { it.secure }?.port ?: PLAN_TYPES[0]
        cacheKeys.value = PLAN_TYPES.map { type ->
            CacheKey(type == selected, StringDecoder.decode("", ""), cache.formatPrice(1f, type) ?: "",
                StringDecoder.decode("", ""), type)
        }
    }

    fun select(position: Int) {
        cacheKeys.value = cacheKeys.value?.mapIndexed { index, key -> key.copy(secure = index == position) }
    }

    companion object {
        /** The product types the screen offers, as PremiumActivityStepHandler buys them. */
        val PLAN_TYPES = listOf(1, 2, 4)
    }
}
