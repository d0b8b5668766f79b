// Stands in for a logging library's event value.
package com.blackbox.plog.pLogs.events;

public class LogEvents {
}
