// Stand-in for the push plugin's background service: hands a push to the registered Dart executor.
package im.zego.zpns_flutter.internal.utils;

import android.content.Intent;
import java.util.concurrent.CountDownLatch;

public class ZPNsMessagingBackgroundService {
  public interface BackgroundExecutor {
    void executeDartCallbackInBackgroundIsolate(Intent intent, CountDownLatch latch);
  }

  public static BackgroundExecutor flutterBackgroundExecutor;

  public static void onHandleWork(Intent intent, CountDownLatch latch) {
    if (flutterBackgroundExecutor != null) flutterBackgroundExecutor.executeDartCallbackInBackgroundIsolate(intent, latch);
  }
}
