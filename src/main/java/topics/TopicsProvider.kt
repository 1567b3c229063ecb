package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import androidx.fragment.app.y
import coroutine.CoroutineUtils
import kotlinx.coroutines.suspendCancellableCoroutine

@SuppressLint("NewApi")
open class TopicsProvider(private val manager: TopicsManager) : y() {

    override suspend fun b(request: TopicsRequest): TopicsResult {
        return fetchTopicsSuspend(request)
    }

    protected open fun createRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build()
    }

    private suspend fun fetchTopicsSuspend(request: TopicsRequest): TopicsResult {
        val response = suspendCancellableCoroutine<GetTopicsResponse> {
                cont ->
            val context = measurement.BackgroundExecutor(1)
            val callback = CoroutineUtils.asOutcomeReceiver(cont)
            manager.getTopics(createRequest(request), context, callback)
        }

        val topics = response.topics.map {
            val taxonomy = it.taxonomyVersion
            val model = it.modelVersion
            val topicCode = it.topicId
            Topic(topicCode, taxonomy, model)
        }

        return TopicsResult(topics)
    }
}
