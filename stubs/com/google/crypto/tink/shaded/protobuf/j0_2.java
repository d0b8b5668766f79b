// Stand-in for protobuf-lite's RawMessageInfo: holds a message's field names for the parser.
package com.google.crypto.tink.shaded.protobuf;

public class j0_2 {
    public final F_2 defaultInstance;
    public final String info;
    public final Object[] names;

    public j0_2(F_2 defaultInstance, String info, Object[] names) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.names = names;
    }
}
