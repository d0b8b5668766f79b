// Stand-in for the SDK's language lookup: the language of the context's first locale.
package web;

import android.content.Context;

public final class LanguageResolver {
  public static String resolve(Context context) {
    return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
  }
}
