/*
 * Checks that Flutter's restoration channel on a new engine's DartExecutor returns the bytes it
 * was given with "put", together with its enabled flag, when asked with "get".
 */
package flutter.platform

import android.app.Application
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.StandardMessageCodec
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlutterChannelsTest {
    @Test
    fun restorationChannelKeepsTheStateItIsGiven() {
        val executor = FlutterEngine(RuntimeEnvironment.getApplication()).dartExecutor
        val codec = StandardMessageCodec.INSTANCE
        val state = byteArrayOf(1, 2, 3)
        // Each message is the method name and its argument, encoded with StandardMessageCodec. The
        // "put" has no reply callback.
        executor.send("flutter/restoration", codec.encodeMessage(listOf("put", state)), null)
        var reply: ByteBuffer? = null
        // The reply is decoded as soon as send returns, so the handler must answer within the
        // call.
        executor.send("flutter/restoration", codec.encodeMessage(listOf("get", null))) { reply = it }
        // The reply is a one-element list whose map holds "enabled" and "data".
        val answer = (StandardMessageCodec.INSTANCE.decodeMessage(reply) as List<*>).single() as Map<*, *>
        assertEquals(true, answer["enabled"])
        assertArrayEquals(state, answer["data"] as ByteArray)
    }
}
