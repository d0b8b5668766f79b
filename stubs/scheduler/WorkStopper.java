// Stand-in for the work timeout tracker: the launcher it stops work on.
package scheduler;

public class WorkStopper {
  public final Object launcher;

  public WorkStopper(Object launcher) {
    this.launcher = launcher;
  }
}
