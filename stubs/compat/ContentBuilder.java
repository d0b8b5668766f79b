// Stands in for the compat library's content-info builder contract.
package compat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentData build();
    void setLinkUri(Uri uri);
    void setFlags(int flags);
    void setExtras(Bundle extras);
}
