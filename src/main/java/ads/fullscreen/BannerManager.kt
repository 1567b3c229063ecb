package ads.fullscreen

import android.app.Activity
import android.view.ViewGroup
import ads.BannerAd
import ads.BannerAdListener
import androidx.datastore.preferences.protobuf.g_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import strings.StringDecoder

/**
 * The banner of a screen: [attach] loads one into the screen's container and shows it there once it loads;
 * [release] destroys it. Each of [callbacks] hears onQuinary when the banner's state changes.
 */
open class BannerManager {

    val callbacks: MutableList<TitledItem.Callback> = ArrayList()

    private var banner: TitledItem? = null

    open fun getAdUnitId(): String = StringDecoder.decode("", "")

    fun attach(activity: Activity, container: ViewGroup?) {
        if (container == null) return
        release(activity)
        val item = SwappedTitledItem(getAdUnitId(), javaClass.simpleName)
        item.callback = object : g_2() {
            override fun l() {
                item.showIn(activity, container)
                callbacks.forEach { it.onQuinary() }
            }

            override fun k() {
                callbacks.forEach { it.onQuinary() }
            }
        }
        val adView = AdView(activity)
        adView.setAdSize(BannerAd.createAdSize(activity))
        adView.adUnitId = item.getAdUnitId(activity)
        adView.adListener = BannerAdListener(item, adView, activity)
        item.loading = true
        banner = item
        adView.loadAd(AdRequest.Builder().build())
    }

    fun release(activity: Activity) {
        banner?.destroy(activity)
        banner = null
    }
}
