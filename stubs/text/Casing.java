// Stands in for the ASCII case helper: upper-cases a-z only, whatever the locale.
package text;

public final class Casing {
  public static String toUpperCase(String s) {
    if (s == null) return null;
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      if (chars[i] >= 'a' && chars[i] <= 'z') chars[i] -= 32;
    }
    return new String(chars);
  }
}
