// Stand-in for protobuf-lite's Parser: a marker, since parsing goes through GeneratedMessageLite.parseFrom.
package com.google.crypto.tink.shaded.protobuf;

public interface Parser {}
