// Stand-in for the SDK's language lookup and URI utility.
package web;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public final class LanguageResolver {
  public static String resolve(Context context) {
    return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
  }

  public static Uri buildUri(String authority, String path, Bundle parameters) {
    Uri.Builder b = new Uri.Builder().scheme("https").authority(authority).path(path);
    for (String key : parameters.keySet()) {
      Object v = parameters.get(key);
      if (v instanceof String) b.appendQueryParameter(key, (String) v);
    }
    return b.build();
  }
}
