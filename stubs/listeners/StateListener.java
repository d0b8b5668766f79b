// Stand-in for the listener told a tracker's state.
package listeners;

public interface StateListener {
  void onStateChanged(Object state);
}
