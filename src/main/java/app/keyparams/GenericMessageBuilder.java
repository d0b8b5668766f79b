/*
 * Lite protobuf builder that can wrap any GeneratedMessageLite passed to its constructor. Clone
 * copies through the base class's cloneBuilder, and getDefaultInstanceForType returns the
 * defaultInstance the base builder keeps.
 */
package app.keyparams;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class GenericMessageBuilder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    // Creates the builder for the given message.
    public GenericMessageBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
