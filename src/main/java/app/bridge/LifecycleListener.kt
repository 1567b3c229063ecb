package app.bridge

import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/**
 * The splash page's side of the start-up channel: the Flutter side tells it to show the splash
 * ad and then move on, or to move on at once. [listener] is the splash page while it lives.
 */
interface LifecycleListener {
    fun showAdThenToNextPage()

    fun goToNextPage()

    fun onCreate2()

    companion object {
        var listener: LifecycleListener? = null

        /** The codec of the start-up channels. */
        val client: Lazy<MessageCodec<Any?>> = lazy { StandardMessageCodec.INSTANCE }
    }
}
