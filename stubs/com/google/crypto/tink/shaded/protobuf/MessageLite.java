// Stands in for the protobuf runtime's message marker.
package com.google.crypto.tink.shaded.protobuf;

public interface MessageLite {
}
