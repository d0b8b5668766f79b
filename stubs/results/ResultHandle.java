// Stand-in for the scheduling completion callback.
package results;

public interface ResultHandle {
  void complete(Exception error);
}
