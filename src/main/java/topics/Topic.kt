package topics

/** One ad topic: its id in the taxonomy, and the versions of the taxonomy and of the model that chose it. */
data class Topic(val topicId: Int, val taxonomyVersion: Long, val modelVersion: Long)
