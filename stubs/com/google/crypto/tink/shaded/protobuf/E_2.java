// Stand-in for protobuf-lite's default parser instance held by each message.
package com.google.crypto.tink.shaded.protobuf;

public class E_2 implements g0_2 {}
