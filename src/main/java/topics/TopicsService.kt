package topics

/** Reads the ad topics that the platform keeps for this app; [TopicsProvider] asks the platform's TopicsManager. */
abstract class TopicsService {

    abstract suspend fun getTopics(request: TopicsRequest): TopicsResult
}
