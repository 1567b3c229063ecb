// Stand-in for the barcode camera library's capture session (m5.a_2), whose closing step the shrinker merged into
// app.tasks.ActionRunnable. The camera is a device (see CameraController): nothing is opened here, so the session's
// parts stay null and closing them does nothing. Members keep the short names that step uses: k the frame thread,
// f the frame reader, c the preview, m whether it runs, n its state, o whether the preview is kept, b(keep) the
// step after closing in state 11.
package m5

import android.hardware.Camera

class CameraSession {
    @JvmField var k: Thread? = null
    @JvmField var f: FrameReader? = null
    @JvmField var o: Boolean? = null
    @JvmField var c: Preview? = null
    @JvmField var m = false
    @JvmField var n = 0

    fun b(keepPreview: Boolean?) = Unit

    class FrameReader {
        /** Stops reading frames. */
        fun a() = Unit
    }

    class Preview {
        @JvmField var b: Source? = null
        @JvmField var d: Any? = null
        @JvmField var e: Any? = null

        /** Turns the preview on or off. */
        fun f(on: Boolean) = Unit
    }

    class Source(@JvmField val b_3: Camera)
}
