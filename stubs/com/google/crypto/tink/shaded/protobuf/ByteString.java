// Stand-in for protobuf-lite's ByteString: holds bytes; EMPTY is the empty one, LiteralByteString one over an array.
package com.google.crypto.tink.shaded.protobuf;

public abstract class ByteString {
    public static final ByteString EMPTY = new LiteralByteString(new byte[0]);
    public final byte[] bytes;

    ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static class LiteralByteString extends ByteString {
        public LiteralByteString(byte[] bytes) {
            super(bytes);
        }
    }
}
