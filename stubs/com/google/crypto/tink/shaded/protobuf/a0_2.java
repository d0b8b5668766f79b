// Stand-in for protobuf-lite's MessageLiteOrBuilder: what messages and builders answer.
package com.google.crypto.tink.shaded.protobuf;

public interface a0_2 {
    F_2 getDefaultInstanceForType();
}
