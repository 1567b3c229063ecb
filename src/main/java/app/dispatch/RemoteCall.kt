package app.dispatch

/** A call to a remote client; a failed call hands its listener and the failure to [FailureHandler.onFailure]. */
object RemoteCall {
    fun interface FailureHandler<T> {
        fun onFailure(listener: T, failure: RemoteClient.Failure)
    }
}
