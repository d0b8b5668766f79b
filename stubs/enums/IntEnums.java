// Stands in for an unboxed enum's values: ordinals 1..count.
package enums;

public final class IntEnums {
    public static int[] values(int count) {
        int[] v = new int[count];
        for (int i = 0; i < count; i++) v[i] = i + 1;
        return v;
    }
}
