// Stand-in for protobuf-lite's InvalidProtocolBufferException.
package com.google.crypto.tink.shaded.protobuf;

/**
 * Lacks the real unfinished-message accessors.
 */
public class InvalidProtocolBufferException extends java.io.IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
