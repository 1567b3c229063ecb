package app.model

import app.observer.ResponseBase
import org.json.JSONObject
import strings.StringDecoder

/**
 * The food server's answer to a food detail request: its code (40000 when the food is not found) and the
 * food. The answer's keys are hidden strings, as in TaskListResponse.
 */
class SearchResult : ResponseBase() {
    var code: Int = 0
    var product: Product? = null

    override fun parseResponse(decoded: String) {
        val json = JSONObject(decoded)
        code = json.optInt(StringDecoder.decode("", ""))
        val item = json.optJSONObject(StringDecoder.decode("", "")) ?: return
        product = Product().also { it.loadFromJson(item) }
    }
}
