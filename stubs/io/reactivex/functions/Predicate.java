// Stands in for a reactive library's predicate contract.
package io.reactivex.functions;

public interface Predicate {
    boolean test(Object o);
}
