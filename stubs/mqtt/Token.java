// Stands in for an MQTT client's token: the client it was issued for.
package mqtt;

public class Token {
    public final AsyncClient client;

    public Token(AsyncClient client) {
        this.client = client;
    }
}
