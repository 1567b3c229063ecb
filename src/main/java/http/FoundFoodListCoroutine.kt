package http

import app.log.logCommon
import strings.StringDecoder

/**
 * 协程的方式获取 food list
 */
suspend fun foundFoodListCoroutine(query: String, page: Int, option: String): String {

    val requestParams = RequestHelper.EncryptedParams().apply {
        put(StringDecoder.decode("", ""), query)
        put(StringDecoder.decode("", ""), page.toString())
        put(StringDecoder.decode("", ""), option)
    }
    val encryptedParams = requestParams.encrypt()
    logCommon(StringDecoder.decode("", "") + encryptedParams)
    return RequestHelper.api.getFoundFoodList(encryptedParams, StringDecoder.decode("", ""), 1,
            StringDecoder.decode("", "")).string()
}

/** The food list request as the food model's tasks hand it to RequestHelper.doRequest (the last argument is unused). */
class FoundFoodListCoroutine(private val query: String, private val page: Int, private val option: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend () -> String {
    override suspend fun invoke(): String = foundFoodListCoroutine(query, page, option)
}
