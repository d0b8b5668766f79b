// Stands in for the protobuf runtime's message base: its size comes from the schema.
package com.google.crypto.tink.shaded.protobuf;

public abstract class AbstractMessageLite<M, B> implements MessageLite {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public int getSerializedSize(Schema schema) {
        return schema.getSerializedSize(this);
    }
}
