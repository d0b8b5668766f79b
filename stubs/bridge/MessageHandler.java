// Stands in for an ad SDK's JavaScript bridge message handler contract.
package bridge;

import js.JsMessage;

public interface MessageHandler {
    void onMessage(JsMessage message);
}
