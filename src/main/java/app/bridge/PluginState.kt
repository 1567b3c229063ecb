package app.bridge

import android.content.Context
import app.plugin.FastingLog
import io.flutter.embedding.engine.FlutterEngine

/** The app's Flutter side as FastingApp starts it: its engine, the plug-in bridge, the event API and the host APIs it answers. */
object PluginState {
    var context: Context? = null
    var engine: FlutterEngine? = null
    var bridge: Any? = null
    var tracker: FastingLog? = null

    /** The app's side of the PlatformSigner host API; the key names nothing that the app holds. */
    class SignatureProvider : PlatformSigner {
        override fun launch(key: String) {
        }

        companion object {
            val instance = SignatureProvider()
        }
    }
}
