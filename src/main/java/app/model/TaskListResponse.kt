/*
 * Parses a list response. The decoded text becomes a JSONObject, total is read from it, and each
 * element of the array becomes a Product loaded through loadFromJson.
 */
package app.model

import app.observer.ResponseBase
import strings.StringDecoder
import org.json.JSONObject

class TaskListResponse : ResponseBase() {
    @JvmField
    var total: Int = 0
    @JvmField
    var items: MutableList<Product>? = null

    override fun parseResponse(decoded: String) {
        // JSONObject throws JSONException on malformed text, and nothing in this method catches
        // it.
        val json = JSONObject(decoded)

        this@TaskListResponse.total = json.optInt(StringDecoder.decode("", ""))
        // items is replaced with a fresh list on every parse, so a missing array leaves it empty,
        // not null.
        this@TaskListResponse.items = ArrayList<Product>()

        val array = json.optJSONArray(StringDecoder.decode("", ""))
        if (array != null) {
            var i = 0
            val len = array.length()
            while (i < len) {
                val item = array.optJSONObject(i)
                val product = Product()
                product.loadFromJson(item)

                this@TaskListResponse.items?.add(product)
                i++
            }
        }
    }
}
