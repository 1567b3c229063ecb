package http

import app.log.logCommon
import strings.StringDecoder

/**
 * 协程的方式获取 food 详细信息
 */
suspend fun foundFoodDetailCoroutine(foundFoodId : String) : String {
    val requestParams = RequestHelper.EncryptedParams().apply {
        put(StringDecoder.decode("", ""), foundFoodId)
    }
    val encryptedParams = requestParams.encrypt()
    logCommon(StringDecoder.decode("", "") + encryptedParams)
    return RequestHelper.api.getFoundFoodDetail(encryptedParams, StringDecoder.decode("", ""), 1,
            StringDecoder.decode("", "")).string()
}

/** The found food detail request as the food model's tasks hand it to RequestHelper.doRequest (the last argument is unused). */
class FoundFoodDetailCoroutine(private val foundFoodId: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend () -> String {
    override suspend fun invoke(): String = foundFoodDetailCoroutine(foundFoodId)
}
