// Stands in for a reactive library's emitter contract.
package reactive;

public interface Emitter {
    boolean isDisposed();
    void onNext(Object value);
    void onComplete();
}
