// Stand-in for a state tracker: its current state.
package state;

public class StateTracker {
  public volatile Object currentState;
}
