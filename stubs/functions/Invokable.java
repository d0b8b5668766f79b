// Stands in for a one-argument function contract.
package functions;

public interface Invokable {
    void invoke(Object value);
}
