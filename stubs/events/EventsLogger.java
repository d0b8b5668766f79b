// Stands in for an SDK's app events logger: keeps implicit events in a queue.
package events;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import java.util.ArrayList;
import java.util.List;

public class EventsLogger {
    public final List<Pair<String, Bundle>> queue = new ArrayList<>();

    public EventsLogger(Context context, String applicationId) {
    }

    public void logImplicitly(Bundle bundle, String name) {
        queue.add(Pair.create(name, bundle));
    }
}
