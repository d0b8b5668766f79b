// Stands in for an MQTT client's reconnect timer task; the reconnect itself is not stood in.
package timing;

import java.util.TimerTask;
import mqtt.AsyncClient;

public class ScheduledTask extends TimerTask {
    public final AsyncClient client;
    public final int kind;

    public ScheduledTask(AsyncClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
