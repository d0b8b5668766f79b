// Stands in for a task that a schedule refreshes.
package tasks;

public interface ScheduledTask {
  void refresh();
}
