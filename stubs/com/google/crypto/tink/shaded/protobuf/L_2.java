// Stand-in for protobuf-lite's InvalidProtocolBufferException.
package com.google.crypto.tink.shaded.protobuf;

public class L_2 extends java.io.IOException {
    public L_2(String message) {
        super(message);
    }
}
