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
