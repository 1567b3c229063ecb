package app.transport

import com.google.firebase.encoders.DataEncoder
import java.net.URL

/**
 * The parts of DataTransport's CCT backend (package-private in transport-backend-cct) that
 * TaskDispatcher's upload reads: the request encoder, the read timeout, and the request and
 * response of one HTTP exchange.
 */
class CctTransportBackend(@JvmField val dataEncoder: DataEncoder, @JvmField val readTimeout: Int) {

    class HttpRequest(@JvmField val url: URL, @JvmField val requestBody: Any, @JvmField val apiKey: String?)

    class HttpResponse(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
}
