// Stand-in for the file logger: each call formats "<class>: <function>: <text> <error>" and writes it
// through a LogWriteTask; writeAndExportLog appends the line to logs.txt in the config's directory.
package com.blackbox.plog.pLogs;

import app.callbacks.LogWriteTask;
import com.blackbox.plog.pLogs.impl.PLogImpl;
import com.blackbox.plog.pLogs.models.LogLevel;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class PLog {
  public static void logThis(String className, String functionName, String text, LogLevel level, Throwable error) {
    LogWriteTask task = new LogWriteTask();
    task.message = className + ": " + functionName + ": " + text + (error == null ? "" : " " + error);
    task.level = level;
    task.execute();
  }

  public static void logThis(String className, String functionName, String text, LogLevel level, Exception error) {
    logThis(className, functionName, text, level, (Throwable) error);
  }

  public static void logThis(String className, String functionName, String text, LogLevel level) {
    logThis(className, functionName, text, level, (Throwable) null);
  }

  public static void logExc(String className, String functionName, LogLevel level, Exception error) {
    logThis(className, functionName, "", level, (Throwable) error);
  }

  public static void logExc(String className, String functionName, LogLevel level, Throwable error) {
    logThis(className, functionName, "", level, error);
  }

  public static void e(String tag, String text) {
    logThis(tag, "", text, LogLevel.ERROR, (Throwable) null);
  }

  public static void writeAndExportLog(String message, LogLevel level) throws IOException {
    try (Writer w = new FileWriter(new File(PLogImpl.config.logsDir, "logs.txt"), true)) {
      w.write(level + " " + message + "\n");
    }
  }
}
