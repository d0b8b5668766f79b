// Stand-in for protobuf-lite's Parser: a marker, since parsing goes through F_2.t.
package com.google.crypto.tink.shaded.protobuf;

public interface g0_2 {}
