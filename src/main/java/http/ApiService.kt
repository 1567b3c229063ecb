package http

import okhttp3.ResponseBody

/**
 * The food server's API as RetrofitFactory creates it: each call sends the encrypted parameters, a key,
 * a version and a sign, and answers the encrypted body. The server's address (RetrofitFactory's base URL)
 * is a hidden string and the endpoints' paths and field names are not in the project, so these methods
 * carry no Retrofit annotations and Retrofit refuses the calls: the food server search stops here.
 */
interface ApiService {
    suspend fun getFoundFoodList(params: String, key: String, version: Int, sign: String): ResponseBody

    suspend fun getFoundFoodDetail(params: String, key: String, version: Int, sign: String): ResponseBody

    suspend fun getCommodityFoodDetail(params: String, key: String, version: Int, sign: String): ResponseBody
}
