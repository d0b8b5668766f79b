// Stand-in for the logger's config.
package com.blackbox.plog.pLogs.config;

import java.io.File;

public class LogsConfig {
  public boolean isEnabled;
  public boolean isDebuggable;
  public boolean autoExport;
  public File logsDir;
}
