// Stand-in for the pigeon reply callback: records whether Dart answered and the error it answered with.
package handlers;

import app.pigeon.FlutterError;

public class ReplyCallback {
  public final int kind;
  public boolean replied;
  public FlutterError error;

  public ReplyCallback(int kind) {
    this.kind = kind;
  }
}
