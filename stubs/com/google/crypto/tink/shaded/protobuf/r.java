// Stands in for the protobuf runtime's out-of-space exception.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class r extends IOException {
}
