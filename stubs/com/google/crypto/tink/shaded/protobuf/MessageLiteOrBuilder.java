// Stand-in for protobuf-lite's MessageLiteOrBuilder: what messages and builders answer.
package com.google.crypto.tink.shaded.protobuf;

public interface MessageLiteOrBuilder {
    GeneratedMessageLite getDefaultInstanceForType();
}
