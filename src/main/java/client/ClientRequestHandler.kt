package client

import io.flutter.plugin.common.BasicMessageChannel

/** One of the host channels that FastingApp registers; what the Flutter side asks on it is not known, so it answers null. */
class ClientRequestHandler(private val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        reply.reply(null)
    }
}
