// Stands in for the protobuf runtime's null check.
package com.google.crypto.tink.shaded.protobuf;

public final class Internal {
    public static <T> T checkNotNull(T obj, String message) {
        if (obj == null) throw new NullPointerException(message);
        return obj;
    }
}
