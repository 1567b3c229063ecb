package topics

import java.util.Objects

class TopicsResult(
        /**
         * The list of [Topic]s returned for the request.
         */
        val topics: List<Topic>) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsResult) return false

        if (topics.size != other.topics.size) {
            return false
        }

        // Order-independent comparison of the topics.
        return HashSet(this.topics) == HashSet(other.topics)
    }

    override fun hashCode(): Int {
        return Objects.hash(topics)
    }

    override fun toString(): String {
        return "Topics=$topics"
    }

}
