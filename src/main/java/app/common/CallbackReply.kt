package app.common

import io.flutter.plugin.common.BasicMessageChannel

/** The reply of a message sent on a Flutter channel: when it comes, [callback] runs. */
class CallbackReply(private val callback: () -> Unit, private val kind: Int) : BasicMessageChannel.Reply<Any?> {
    override fun reply(reply: Any?) {
        callback()
    }
}
