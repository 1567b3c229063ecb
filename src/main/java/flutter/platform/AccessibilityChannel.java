/*
 * Registers a handler on the "flutter/accessibility" message channel, using the standard codec,
 * that answers every incoming message with a null reply.
 */
package flutter.platform;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

public final class AccessibilityChannel {

    public AccessibilityChannel(BinaryMessenger messenger) {
        BasicMessageChannel.MessageHandler<Object> handler = new BasicMessageChannel.MessageHandler<Object>() {
            @Override
            public final void onMessage(
                    Object message, BasicMessageChannel.Reply<Object> reply) {
                // The message content is ignored, and only the empty reply is sent back.
                reply.reply(null);
            }
        };
        new BasicMessageChannel<>(messenger, "flutter/accessibility", StandardMessageCodec.INSTANCE).setMessageHandler(handler);
    }
}
