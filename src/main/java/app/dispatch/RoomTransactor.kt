package app.dispatch

/** A unit of work that [CallbackAdapter] runs as a critical section: [transact] does it and hands back its result. */
fun interface RoomTransactor {
    fun transact(): Any?
}
