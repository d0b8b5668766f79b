// Stands in for an MQTT async client's reconnect cycle state.
package mqtt;

import java.util.Timer;
import timing.ScheduledTask;

public class AsyncClient {
    public static int reconnectDelay = 1000;
    public static final Object clientLock = new Object();
    public final Logger log = new Logger();
    public final ConnectOptions connectOptions = new ConnectOptions();
    public final String clientId;
    public Timer reconnectTimer;

    public AsyncClient(String clientId) {
        this.clientId = clientId;
    }

    public static void startReconnectCycle(AsyncClient client) {
        client.reconnectTimer = new Timer(true);
        client.reconnectTimer.schedule(new ScheduledTask(client, 1), reconnectDelay);
    }

    /**
     * Takes no lock and checks no automatic-reconnect option, unlike the client it imitates.
     */
    public void stopReconnectCycle() {
        if (reconnectTimer != null) reconnectTimer.cancel();
        reconnectTimer = null;
        reconnectDelay = 1000;
    }
}
