// Stands in for the protobuf runtime's message schema (writer side).
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public interface Schema<T> {
    void writeTo(T message, Object writer) throws IOException;
    int getSerializedSize(T message);
}
