// Stands in for an MQTT client's action listener contract.
package mqtt;

public interface ActionListener {
    void onSuccess(Token token);
    void onFailure(Token token, Throwable exception);
}
