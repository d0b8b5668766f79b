// Stand-in for the lifecycle-owning activity: its lifecycle reports onCreate to observers.
package activity;

import android.app.Activity;
import android.os.Bundle;

public class LifecycleHost extends Activity {
  private final HostLifecycle lifecycle = new HostLifecycle();

  public HostLifecycle getLifecycle() {
    return lifecycle;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycle.created();
  }
}
