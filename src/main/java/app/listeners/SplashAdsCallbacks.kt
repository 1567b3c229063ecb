/*
 * Reacts to full-screen ad events on the splash screen by reporting them over the FastingLog
 * messaging API, keyed by the RewardAdManager key. Every handler except onSuccess stops when
 * FastingLog.fastingLog is null, and otherwise creates the shared RewardAdManager if it is missing
 * before reading its key. onFailure and onNeutral send directly on a BasicMessageChannel built
 * from the API's messenger and codec. onReset and onAllUnitsFailed go through logEvent with true
 * and false. Only onAllUnitsFailed changes the activity.
 */
package app.listeners

import androidx.appcompat.widget.e1_2
import ads.fullscreen.AdEvents
import io.flutter.plugin.common.BasicMessageChannel as MessageChannel
import app.collections.CollectionUtils
import app.common.CallbackReply
import app.plugin.FastingLog
import app.plugin.FastingLogApi
import ads.RewardAdManager
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.SplashActivity

class SplashAdsCallbacks(private val activity: SplashActivity) : AdEvents.FullScreenAdCallback {
    override fun onFailure() {
        e1_2.o("", "", "", "", "", "", "", "")
        val api = FastingLog.fastingLog
        if (api != null) {
            // The manager is created on first use, so the getKey call below never meets a null
            // instance.
            if (RewardAdManager.instance == null) {
                RewardAdManager.instance = RewardAdManager()
            }
            val key = RewardAdManager.instance!!.getKey()
            StringDecoder.decode("", "")
            val callback = SplashAdsEmptyCallback
            val channelName = StringDecoder.decode("", "")
            val codec = FastingLogApi.codec
            val messenger = api.messenger
            // Sends a one-element list holding only the key; the reply goes through CallbackReply
            // to an empty callback.
            MessageChannel<Any?>(messenger, channelName, codec)
                .send(CollectionUtils.singletonList(key), CallbackReply(callback, 6))
        }
    }

    override fun onReset() {
        e1_2.o("", "", "", "", "", "", "", "")
        val api = FastingLog.fastingLog
        if (api != null) {
            if (RewardAdManager.instance == null) {
                RewardAdManager.instance = RewardAdManager()
            }
            api.logEvent(RewardAdManager.instance!!.getKey(), true, SplashCloseEmptyCallback)
        }
    }

    override fun onAllUnitsFailed() {
        e1_2.o("", "", "", "", "", "", "", "")
        // This is set before the null check, so the splash can still move on when logging is
        // unavailable. AnimationUpdateHandler reads this flag when the splash animation ends.
        activity.gotoNextPageForAdsLoadFailed = true
        val api = FastingLog.fastingLog
        if (api != null) {
            if (RewardAdManager.instance == null) {
                RewardAdManager.instance = RewardAdManager()
            }
            api.logEvent(RewardAdManager.instance!!.getKey(), false, SplashConsentEmptyCallback)
        }
    }

    override fun onNeutral() {
        e1_2.o("", "", "", "", "", "", "", "")
        val api = FastingLog.fastingLog
        if (api != null) {
            if (RewardAdManager.instance == null) {
                RewardAdManager.instance = RewardAdManager()
            }
            val key = RewardAdManager.instance!!.getKey()
            StringDecoder.decode("", "")
            val callback = FoodSearchEmptyCallback
            val channelName = StringDecoder.decode("", "")
            val codec = FastingLogApi.codec
            val messenger = api.messenger
            // Unlike onFailure, this message has two elements: the key and true.
            MessageChannel<Any?>(messenger, channelName, codec)
                .send(CollectionUtils.listOfTwo(key, true), CallbackReply(callback, 6))
        }
    }

    /**
     * Success sends no report and changes no state.
     */
    override fun onSuccess() {
    }
}
