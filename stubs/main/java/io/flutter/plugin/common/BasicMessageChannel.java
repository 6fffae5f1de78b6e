// Stand-in for the Flutter embedding (io.flutter): a named channel of messages to and from Dart. No Dart code runs here: a message sent gets a null reply.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
    public interface Reply<T> {
        void reply(T reply);
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    private final String name;
    private MessageHandler<T> handler;

    public BasicMessageChannel(BinaryMessenger messenger, String name, StandardMessageCodec codec) {
        this.name = name;
    }

    public void setMessageHandler(MessageHandler<T> handler) {
        this.handler = handler;
    }

    public void send(T message, Reply<T> callback) {
        if (callback != null) {
            callback.reply(null);
        }
    }
}
