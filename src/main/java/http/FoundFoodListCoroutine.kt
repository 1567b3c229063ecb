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
