package app.bridge

import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/** The client host API's channels: their codec. */
class ClientHolder {
    companion object {
        val client: Lazy<MessageCodec<Any?>> = lazy { StandardMessageCodec.INSTANCE }
    }
}
