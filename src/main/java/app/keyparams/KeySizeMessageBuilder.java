/*
 * Handed out by KeySizeMessage.newBuilder and by case 4 of its dynamicMethod, and wraps the
 * default message passed to the constructor. Clone and getDefaultInstanceForType both defer to the
 * state kept by the base lite builder.
 */
package app.keyparams;

/**
 * Builder for {@link KeySizeMessage}
 */
public final class KeySizeMessageBuilder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    // Creates the builder for the given message.
    public KeySizeMessageBuilder(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
