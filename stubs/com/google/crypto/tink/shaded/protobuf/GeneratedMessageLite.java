// Stand-in for protobuf-lite's GeneratedMessageLite: default-instance registry, dispatch through dynamicMethod(int),
// a parser driven by each message's field names and *_FIELD_NUMBER constants, its builder and its parser marker.
package com.google.crypto.tink.shaded.protobuf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite {
    // Codes of dynamicMethod(int); MethodToInvoke.ordinal maps them to 0..6.
    private static final int BUILD_MESSAGE_INFO = 3, NEW_MUTABLE_INSTANCE = 4, NEW_BUILDER = 5,
            GET_DEFAULT_INSTANCE = 6, GET_PARSER = 7;
    private static final Map<Class<?>, GeneratedMessageLite> DEFAULTS = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method);

    public abstract Builder newBuilderForType();

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public final Builder createBuilder() {
        return (Builder) dynamicMethod(NEW_BUILDER);
    }

    public final GeneratedMessageLite defaultInstanceForType() {
        return (GeneratedMessageLite) dynamicMethod(GET_DEFAULT_INSTANCE);
    }

    public final Parser getParserForType() {
        return (Parser) dynamicMethod(GET_PARSER);
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, ByteString data,
            ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        // The registry is ignored here, so extensions are not parsed, unlike protobuf-lite, which
        // reads them through it.
        return parse(defaultInstance, data.bytes, new int[]{0}, data.bytes.length);
    }

    private static GeneratedMessageLite parse(GeneratedMessageLite def, byte[] in, int[] pos, int end)
            throws InvalidProtocolBufferException {
        GeneratedMessageLite message = (GeneratedMessageLite) def.dynamicMethod(NEW_MUTABLE_INSTANCE);
        Class<?> type = def.getClass();
        try {
            Field hasBits = null;
            List<Field> fields = new ArrayList<>();
            List<Integer> numbers = new ArrayList<>();
            for (Object name : ((RawMessageInfo) def.dynamicMethod(BUILD_MESSAGE_INFO)).names) {
                Field field = type.getDeclaredField((String) name);
                field.setAccessible(true);
                if (((String) name).matches("bitField\\d+_")) {
                    hasBits = field;
                    continue;
                }
                String snake = ((String) name).replaceAll("_$", "").replaceAll("([A-Z])", "_$1");
                numbers.add(type.getField(snake.toUpperCase(Locale.ROOT) + "_FIELD_NUMBER").getInt(null));
                fields.add(field);
            }
            while (pos[0] < end) {
                int tag = (int) varint(in, pos, end), wire = tag & 7, bit = 0;
                if (tag >>> 3 == 0) throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
                Field field = null;
                for (int n = 0; n < fields.size() && field == null; n++) {
                    if (numbers.get(n) == tag >>> 3) field = fields.get(n);
                    else if (GeneratedMessageLite.class.isAssignableFrom(fields.get(n).getType())) bit++;
                }
                Class<?> kind = field == null ? null : field.getType();
                // Only int fields are read as varints here; protobuf-lite also reads long, bool
                // and other scalar fields, which this stub skips.
                if (kind == int.class && wire == 0) {
                    field.setInt(message, (int) varint(in, pos, end));
                } else if (kind != null && kind != int.class && wire == 2) {
                    int stop = skip(wire, in, pos, end);
                    if (kind == ByteString.class) {
                        field.set(message, new ByteString.LiteralByteString(Arrays.copyOfRange(in, pos[0], stop)));
                    } else {
                        Class.forName(kind.getName(), true, kind.getClassLoader());
                        // A repeated occurrence of a message field replaces the earlier value
                        // here, whereas protobuf-lite merges the two.
                        field.set(message, parse(DEFAULTS.get(kind), in, pos, stop));
                        hasBits.setInt(message, hasBits.getInt(message) | 1 << bit);
                    }
                    pos[0] = stop;
                } else {
                    pos[0] = skip(wire, in, pos, end);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return message;
    }

    // Reads a field's length prefix if any and returns where the field's value ends; pos then points at its start.
    private static int skip(int wire, byte[] in, int[] pos, int end) throws InvalidProtocolBufferException {
        long size;
        if (wire == 0) {
            varint(in, pos, end);
            return pos[0];
        } else if (wire == 1 || wire == 5) {
            size = wire == 1 ? 8 : 4;
        } else if (wire == 2) {
            size = varint(in, pos, end);
        } else {
            // Group wire types 3 and 4 throw here, whereas protobuf-lite skips over groups.
            throw new InvalidProtocolBufferException("Protocol message had an unsupported wire type " + wire + ".");
        }
        if (size < 0 || size > end - pos[0]) throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
        return pos[0] + (int) size;
    }

    private static long varint(byte[] in, int[] pos, int end) throws InvalidProtocolBufferException {
        long value = 0;
        for (int shift = 0; shift < 70; shift += 7) {
            if (pos[0] >= end) throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
            byte b = in[pos[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) return value;
        }
        throw new InvalidProtocolBufferException("Protocol message had a malformed varint.");
    }

    // Holds its message's default instance.
    public abstract static class Builder {
        protected final GeneratedMessageLite defaultInstance;

        protected Builder(GeneratedMessageLite defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        // The clone body: a new builder of the same type.
        protected final Object cloneBuilder() {
            return defaultInstance.createBuilder();
        }
    }

    // The default parser instance held by each message.
    public static class DefaultInstanceBasedParser implements Parser {}

    // MethodToInvoke as a shrinker leaves it: codes 1..7 map to ordinals 0..6.
    public static final class MethodToInvoke {
        public static int ordinal(int code) {
            return code - 1;
        }
    }
}
