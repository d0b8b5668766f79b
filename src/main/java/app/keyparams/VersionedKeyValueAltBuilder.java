/*
 * Builder for VersionedKeyValueAlt, created through the message's runtime hook with its shared
 * default instance as its base.
 */
package app.keyparams;

public final class VersionedKeyValueAltBuilder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    public VersionedKeyValueAltBuilder(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        // Returns the default instance supplied at construction.
        return this.defaultInstance;
    }
}
