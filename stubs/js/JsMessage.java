// Stands in for an ad SDK's JavaScript message: holds its JSON text.
package js;

public final class JsMessage {
    private final String body;

    public JsMessage(String body) {
        this.body = body;
    }

    public String body() {
        return body;
    }
}
