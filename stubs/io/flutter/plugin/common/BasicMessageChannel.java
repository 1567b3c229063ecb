// Stand-in for the Flutter embedding (not served here): a named channel whose messages go through a codec.
package io.flutter.plugin.common;

/**
 * Encodes and decodes values through the codec both ways; unlike Flutter, a handler that throws is
 * not caught and answered with null.
 */
public final class BasicMessageChannel<T> {
    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public interface Reply<T> {
        void reply(T reply);
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(T message, Reply<T> callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : bytes -> callback.reply(bytes == null ? null : codec.decodeMessage(bytes)));
    }

    public void setMessageHandler(MessageHandler<T> handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (bytes, reply) ->
                handler.onMessage(codec.decodeMessage(bytes), value -> reply.reply(codec.encodeMessage(value))));
    }
}
