// Stands in for the compat library's holder of a platform ContentInfo.
package core;

import android.view.ContentInfo;

public final class PlatformContentInfo {
    public final ContentInfo info;

    public PlatformContentInfo(ContentInfo info) {
        this.info = info;
    }
}
