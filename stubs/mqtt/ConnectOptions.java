// Stands in for an MQTT client's connect options.
package mqtt;

public class ConnectOptions {
    public boolean automaticReconnect;
}
