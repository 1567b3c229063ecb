package app.dispatch

/** The remote clients in use; [release] drops one once its call has ended. */
class ClientRegistry {
    val clients = HashSet<RemoteClient>()

    fun release(client: RemoteClient) {
        clients.remove(client)
    }

    companion object {
        val instance = ClientRegistry()
    }
}
