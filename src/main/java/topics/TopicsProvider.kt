/*
 * Turns the platform's callback-based TopicsManager call into a suspending call and maps its
 * response into the app's TopicsResult. Subclasses change only the outgoing request by overriding
 * createRequest; fetching and mapping stay here.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.Executor

@SuppressLint("NewApi")
open class TopicsProvider(private val manager: TopicsManager) : TopicsService() {

    override suspend fun getTopics(request: TopicsRequest): TopicsResult {
        return fetchTopicsSuspend(request)
    }

    protected open fun createRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build()
    }

    private suspend fun fetchTopicsSuspend(request: TopicsRequest): TopicsResult {
        // The coroutine suspends until the outcome receiver delivers a response or an exception;
        // an exception is thrown here instead.
        val response = suspendCancellableCoroutine<GetTopicsResponse> {
                cont ->
            val context = Executor { it.run() }
            val callback = cont.asOutcomeReceiver<GetTopicsResponse, Exception>()
            manager.getTopics(createRequest(request), context, callback)
        }

        // Each platform topic becomes Topic(topicId, taxonomyVersion, modelVersion), keeping the
        // response order.
        val topics = response.topics.map {
            val taxonomy = it.taxonomyVersion
            val model = it.modelVersion
            val topicCode = it.topicId
            Topic(topicCode, taxonomy, model)
        }

        return TopicsResult(topics)
    }
}
