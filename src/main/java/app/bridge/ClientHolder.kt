package app.bridge

import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/** The client host API's channels: their codec. */
object ClientHolder {
    val client: Lazy<MessageCodec<Any?>> = lazy { StandardMessageCodec.INSTANCE }
}
