// Stands in for a reactive library's function contract.
package io.reactivex.functions;

public interface Function {
    Object apply(Object o);
}
