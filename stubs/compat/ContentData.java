// Stands in for the compat library's content info: wraps the platform holder.
package compat;

import core.PlatformContentInfo;

public final class ContentData {
    public final PlatformContentInfo info;

    public ContentData(PlatformContentInfo info) {
        this.info = info;
    }
}
