package http

import app.log.logCommon
import strings.StringDecoder

/**
 * 协程的方式获取 food 详细信息
 */
suspend fun commodityFoodDetailCoroutine(commodityId : String) : String {
    val requestParams = RequestHelper.EncryptedParams().apply {
        put(StringDecoder.decode("", ""), commodityId)
    }
    val encryptedParams = requestParams.encrypt()
    logCommon(StringDecoder.decode("", "") + encryptedParams)
    return RequestHelper.api.getCommodityFoodDetail(encryptedParams, StringDecoder.decode("", ""), 1,
            StringDecoder.decode("", "")).string()
}

/** The commodity food detail request as the food model's tasks hand it to RequestHelper.doRequest (the last argument is unused). */
class CommodityFoodDetailCoroutine(private val commodityId: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend () -> String {
    override suspend fun invoke(): String = commodityFoodDetailCoroutine(commodityId)
}
