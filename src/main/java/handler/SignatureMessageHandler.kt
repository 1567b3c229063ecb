package handler

import app.bridge.PlatformSigner
import io.flutter.plugin.common.BasicMessageChannel

/** A PlatformSigner channel (FastingApp registers it, kind 2): hands the message's key to [signer] and answers with no result. */
class SignatureMessageHandler(private val signer: PlatformSigner, private val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val key = (message as List<*>)[0] as String
        signer.launch(key)
        reply.reply(listOf<Any?>(null))
    }
}
