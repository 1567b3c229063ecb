package topics

data class TopicsRequest(
        /** Name of the ads SDK making the request. */
        val adsSdkName: String = "",

        /**
         * Whether the request should be recorded as an observation.
         */
        val shouldRecordObservation: Boolean = false

) {

    companion object {
    }

    override fun toString(): String {
        return "GetTopicsRequest: adsSdkName=$adsSdkName, shouldRecordObservation=$shouldRecordObservation"
    }
}
