// Stand-in for the logger's levels.
package com.blackbox.plog.pLogs.models;

public enum LogLevel {
  INFO, ERROR
}
