// Stand-in for protobuf-lite's LiteralByteString: a byte string over an array.
package com.google.crypto.tink.shaded.protobuf;

public class l_2 extends m_2 {
    public l_2(byte[] bytes) {
        super(bytes);
    }
}
