// Stand-in for the sign-in plugin's delegate: recovers a user-recoverable auth error through its activity.
package io.flutter.plugins.googlesignin;

import android.app.Activity;
import com.google.android.gms.auth.UserRecoverableAuthException;

public class GoogleSignInPlugin {
  public static class Delegate {
    public Activity activity;

    /** With recovery asked for and an activity, starts the recovery intent; otherwise answers the error. */
    public static void recoverAuth(Delegate d, Boolean shouldRecover, Messages.Result<String> result, UserRecoverableAuthException e, String email) {
      if (Boolean.TRUE.equals(shouldRecover) && d.activity != null) d.activity.startActivityForResult(e.getIntent(), 53293);
      else result.error(new Messages.FlutterError("user_recoverable_auth", e.getLocalizedMessage()));
    }
  }
}
