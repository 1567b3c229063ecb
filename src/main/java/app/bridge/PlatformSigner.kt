package app.bridge

import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/** The PlatformSigner host API that the Flutter side calls (Pigeon style): one method, and the codec of its channels. */
interface PlatformSigner {
    fun launch(key: String)

    companion object {
        val client: Lazy<MessageCodec<Any?>> = lazy { StandardMessageCodec.INSTANCE }
    }
}
