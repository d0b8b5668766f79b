// Stands in for the preference library's Preference: holds its context.
package androidx.preference;

import android.content.Context;

public class Preference {
    public final Context context;

    public Preference(Context context) {
        this.context = context;
    }
}
