// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: holds its message's default instance.
package com.google.crypto.tink.shaded.protobuf;

public abstract class D_2 {
    protected final F_2 a;

    protected D_2(F_2 defaultInstance) {
        a = defaultInstance;
    }

    // The clone body: a new builder of the same type.
    protected final Object f_3() {
        return a.r();
    }
}
