// Stand-in for protobuf-lite's ByteString: holds bytes; b is the empty one.
package com.google.crypto.tink.shaded.protobuf;

public abstract class m_2 {
    public static final m_2 b = new l_2(new byte[0]);
    public final byte[] bytes;

    m_2(byte[] bytes) {
        this.bytes = bytes;
    }
}
