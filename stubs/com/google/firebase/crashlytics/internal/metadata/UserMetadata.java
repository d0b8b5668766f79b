// Stand-in for crash report user metadata: the rollouts of the session.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.ArrayList;
import java.util.List;

public class UserMetadata {
  public List<Object> rollouts = new ArrayList<>();

  public static void b(UserMetadata metadata, List<?> rollouts) {
    metadata.rollouts = new ArrayList<>(rollouts);
  }
}
