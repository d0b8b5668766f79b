// Stand-in for protobuf-lite's ExtensionRegistryLite: passed to parseFrom and not read.
package com.google.crypto.tink.shaded.protobuf;

public class ExtensionRegistryLite {}
