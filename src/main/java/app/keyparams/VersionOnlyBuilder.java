/*
 * Builder for VersionOnly, created by VersionOnly's runtime hook with VersionOnly's shared default
 * instance as its starting point.
 */
package app.keyparams;

public final class VersionOnlyBuilder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    public VersionOnlyBuilder(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        // Returns the default instance given at construction.
        return this.defaultInstance;
    }
}
