package app.plugin

import app.bridge.PluginState
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import strings.StringDecoder

/** The event API on the Flutter side (FastingApp makes it on the engine's messenger): the app reports events to it. */
class FastingLog(val messenger: BinaryMessenger) {

    fun logEvent(key: String, flag: Boolean, callback: () -> Unit) {
        BasicMessageChannel(messenger, StringDecoder.decode("", ""), FastingLogApi.codec)
            .send(listOf(key, flag)) { callback() }
    }

    companion object {
        val fastingLog: FastingLog?
            get() = PluginState.tracker
    }
}
