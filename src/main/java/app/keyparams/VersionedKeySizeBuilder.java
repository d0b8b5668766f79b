/*
 * Builder for VersionedKeySize, made by newBuilder through the message's runtime hook with the
 * shared default instance as its base.
 */
package app.keyparams;

public final class VersionedKeySizeBuilder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    public VersionedKeySizeBuilder(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        // Returns the default instance passed in at construction.
        return this.defaultInstance;
    }
}
