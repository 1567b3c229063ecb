/*
 * A topics provider whose requests also carry the observation-recording flag as well as the SDK
 * name.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("NewApi", "ClassVerificationFailure")
class RequestTopicsProvider(context: Context) : TopicsProvider(context.getSystemService(TopicsManager::class.java)!!) {

    /**
     * Overrides the base request, which sets only the SDK name, so that shouldRecordObservation
     * reaches the platform.
     */
    override fun createRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName)
                .setShouldRecordObservation(request.shouldRecordObservation)
                .build()
    }

}
