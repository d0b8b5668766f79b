// Stands in for a library's component marker interface.
package base;

public interface Component {
}
