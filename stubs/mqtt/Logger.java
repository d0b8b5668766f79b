// Stands in for an MQTT client's message-key logger: keeps the keys it was given.
package mqtt;

import java.util.ArrayList;
import java.util.List;

public class Logger {
    public final List<String> keys = new ArrayList<>();

    public void fine(String sourceClass, String sourceMethod, String msgKey, Object[] inserts) {
        keys.add(msgKey);
    }
}
