package app.dispatch

/** A client of a remote service, kept in [ClientRegistry] while it is in use. */
class RemoteClient {
    /** Why a call of the client failed. */
    class Failure(val message: String?) {
        fun toException(): Exception = Exception(message)
    }
}
