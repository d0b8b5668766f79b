// Stands in for the preference library's EditTextPreference: holds its text.
package androidx.preference;

import android.content.Context;

public class EditTextPreference extends Preference {
    public String text;

    public EditTextPreference(Context context) {
        super(context);
    }
}
