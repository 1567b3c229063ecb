package app.observer

import model.ErrorResponse

/** A server response: its text, once decrypted, is handed to [parseResponse]; [error] is set when the request failed. */
abstract class ResponseBase {

    var error: ErrorResponse? = null

    fun parse(text: String) {
        parseResponse(text)
    }

    abstract fun parseResponse(decoded: String)
}
