// Stands in for the ad SDK's internal error logger.
package com.google.ads.interactivemedia.v3.internal;

import android.util.Log;

public final class zzda {
    public static void a(String message, Throwable t) {
        Log.e("zzda", message, t);
    }
}
