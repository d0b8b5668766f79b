// Stand-in for the logger's auto-export: error lines are exported when the config asks for it.
package com.blackbox.plog.pLogs.impl;

import com.blackbox.plog.pLogs.models.LogLevel;
import java.util.ArrayList;
import java.util.List;

public final class AutoExportHelper {
  public static final List<String> exported = new ArrayList<>();

  public static void autoExportError(String message, LogLevel level) {
    if (level != LogLevel.INFO && PLogImpl.config.autoExport) exported.add(message);
  }
}
