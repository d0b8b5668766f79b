// Stands in for the protobuf runtime's output stream: writes tags and varints to an OutputStream; its
// out-of-space exception.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;
import java.io.OutputStream;

public class CodedOutputStream {
    public Object wrapper;
    private final OutputStream out;

    public CodedOutputStream(OutputStream out) {
        this.out = out;
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    public void writeUInt32NoTag(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public static class OutOfSpaceException extends IOException {
    }
}
