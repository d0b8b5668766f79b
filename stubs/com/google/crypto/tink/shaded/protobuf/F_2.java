// Stand-in for protobuf-lite's GeneratedMessageLite: default-instance registry, dispatch through i(int), and a
// parser driven by each message's field names and *_FIELD_NUMBER constants.
package com.google.crypto.tink.shaded.protobuf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class F_2 {
    // Codes of i(int); proto.MethodToInvoke.ordinal maps them to 0..6.
    private static final int BUILD_MESSAGE_INFO = 3, NEW_MUTABLE_INSTANCE = 4, NEW_BUILDER = 5,
            GET_DEFAULT_INSTANCE = 6, GET_PARSER = 7;
    private static final Map<Class<?>, F_2> DEFAULTS = new ConcurrentHashMap<>();

    public abstract Object i(int method);

    public abstract D_2 newBuilderForType();

    public static void w(Class<?> type, F_2 defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public final Object h() {
        return i(NEW_BUILDER);
    }

    public final D_2 r() {
        return (D_2) i(NEW_BUILDER);
    }

    public final F_2 k() {
        return (F_2) i(GET_DEFAULT_INSTANCE);
    }

    public final g0_2 l() {
        return (g0_2) i(GET_PARSER);
    }

    public static F_2 t(F_2 defaultInstance, m_2 data, v_2 registry) throws L_2 {
        return parse(defaultInstance, data.bytes, new int[]{0}, data.bytes.length);
    }

    private static F_2 parse(F_2 def, byte[] in, int[] pos, int end) throws L_2 {
        F_2 message = (F_2) def.i(NEW_MUTABLE_INSTANCE);
        Class<?> type = def.getClass();
        try {
            Field hasBits = null;
            List<Field> fields = new ArrayList<>();
            List<Integer> numbers = new ArrayList<>();
            for (Object name : ((j0_2) def.i(BUILD_MESSAGE_INFO)).names) {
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
                if (tag >>> 3 == 0) throw new L_2("Protocol message contained an invalid tag (zero).");
                Field field = null;
                for (int n = 0; n < fields.size() && field == null; n++) {
                    if (numbers.get(n) == tag >>> 3) field = fields.get(n);
                    else if (F_2.class.isAssignableFrom(fields.get(n).getType())) bit++;
                }
                Class<?> kind = field == null ? null : field.getType();
                if (kind == int.class && wire == 0) {
                    field.setInt(message, (int) varint(in, pos, end));
                } else if (kind != null && kind != int.class && wire == 2) {
                    int stop = skip(wire, in, pos, end);
                    if (kind == m_2.class) {
                        field.set(message, new l_2(Arrays.copyOfRange(in, pos[0], stop)));
                    } else {
                        Class.forName(kind.getName(), true, kind.getClassLoader());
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
    private static int skip(int wire, byte[] in, int[] pos, int end) throws L_2 {
        long size;
        if (wire == 0) {
            varint(in, pos, end);
            return pos[0];
        } else if (wire == 1 || wire == 5) {
            size = wire == 1 ? 8 : 4;
        } else if (wire == 2) {
            size = varint(in, pos, end);
        } else {
            throw new L_2("Protocol message had an unsupported wire type " + wire + ".");
        }
        if (size < 0 || size > end - pos[0]) throw new L_2("While parsing a protocol message, the input ended unexpectedly.");
        return pos[0] + (int) size;
    }

    private static long varint(byte[] in, int[] pos, int end) throws L_2 {
        long value = 0;
        for (int shift = 0; shift < 70; shift += 7) {
            if (pos[0] >= end) throw new L_2("While parsing a protocol message, the input ended unexpectedly.");
            byte b = in[pos[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) return value;
        }
        throw new L_2("Protocol message had a malformed varint.");
    }
}
