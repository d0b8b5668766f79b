// Stands in for a media library's utilities: the xs:dateTime parser, epoch milliseconds, UTC without a zone; and
// moveItems, which takes [fromIndex, toIndex) out of a list, keeping their order, and puts them back at newFromIndex.
package androidx.media3.common.util;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Util {
    private static final Pattern XS_DATE_TIME = Pattern.compile(
        "(\\d\\d\\d\\d)-(\\d\\d)-(\\d\\d)[Tt](\\d\\d):(\\d\\d):(\\d\\d)(\\.\\d+)?(([Zz])|([+-])(\\d\\d):?(\\d\\d))?");

    public static long parseXsDateTime(String value) throws IOException {
        Matcher m = value == null ? null : XS_DATE_TIME.matcher(value);
        if (m == null || !m.matches()) throw new IOException("Invalid date/time format: " + value);
        int[] f = new int[6];
        for (int i = 0; i < 6; i++) f[i] = Integer.parseInt(m.group(i + 1));
        long ms = LocalDateTime.of(f[0], f[1], f[2], f[3], f[4], f[5]).toEpochSecond(ZoneOffset.UTC) * 1000;
        if (m.group(7) != null) ms += Math.round(Double.parseDouble("0" + m.group(7)) * 1000);
        if (m.group(10) != null) {
            long offset = (Integer.parseInt(m.group(11)) * 60L + Integer.parseInt(m.group(12))) * 60000;
            ms -= m.group(10).equals("-") ? -offset : offset;
        }
        return ms;
    }

    public static <T> void moveItems(List<T> list, int fromIndex, int toIndex, int newFromIndex) {
        List<T> moved = new ArrayList<>(list.subList(fromIndex, toIndex));
        list.subList(fromIndex, toIndex).clear();
        list.addAll(Math.min(newFromIndex, list.size()), moved);
    }
}
