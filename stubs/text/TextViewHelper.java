// Stands in for a library's TextView helper: keeps the view.
package text;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
