// Stands in for the preference library's ListPreference: its entry is the one whose entry value is the value.
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    public CharSequence[] entries;
    public CharSequence[] entryValues;
    public String value;

    public ListPreference(Context context) {
        super(context);
    }

    public CharSequence getEntry() {
        for (int i = 0; value != null && i < entryValues.length; i++) {
            if (value.contentEquals(entryValues[i])) return entries[i];
        }
        return null;
    }
}
