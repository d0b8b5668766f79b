// Stand-in for protobuf-lite's RawMessageInfo: holds a message's field names for the parser.
package com.google.crypto.tink.shaded.protobuf;

public class RawMessageInfo {
    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] names;

    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] names) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.names = names;
    }
}
