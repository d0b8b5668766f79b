/*
 * Opens an Android asset by path and keeps its raw file descriptor plus the byte offset and length
 * of the asset within that descriptor.
 */
package com.zego.ve;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class AssetMediaDataSource {
    private static final String TAG = "AssetMediaDataSource";

    /**
     * Stays -1 until initDataSource succeeds.
     */
    private int assetFd = -1;
    private long offset = 0;
    private long size = 0;

    private long getOffset() {
        return offset;
    }

    private long getSize() {
        return size;
    }

    private int initDataSource(Context context, String uri) {
        Log.d(TAG, "initDataSource enter, uri: " + uri);
        try {
            AssetFileDescriptor assetFileDescriptor = context.getAssets().openFd(uri);
            ParcelFileDescriptor parcelFileDescriptor = assetFileDescriptor.getParcelFileDescriptor();
            offset = assetFileDescriptor.getStartOffset();
            size = assetFileDescriptor.getLength();

            // detachFd gives ownership of the descriptor to this object, so closing the asset
            // wrappers no longer closes it.
            assetFd = parcelFileDescriptor.detachFd();
        } catch (IOException e) {
            Log.e(TAG, "Error opening asset file: " + uri + " " + e.getClass().getName());
            // On failure, -1 is returned and the fields keep their earlier values.
            return -1;
        }
        return assetFd;
    }
}
