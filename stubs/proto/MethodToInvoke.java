// Stand-in for protobuf-lite's MethodToInvoke as a shrinker leaves it: codes 1..7 map to ordinals 0..6.
package proto;

public final class MethodToInvoke {
    public static int ordinal(int code) {
        return code - 1;
    }
}
