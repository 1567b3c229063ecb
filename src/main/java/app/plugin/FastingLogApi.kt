package app.plugin

import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/** The codec of the event API's channels. */
object FastingLogApi {
    val codec: MessageCodec<Any?> = StandardMessageCodec.INSTANCE
}
