// Stand-in for the logger's implementation: its tag and the saved config.
package com.blackbox.plog.pLogs.impl

import com.blackbox.plog.pLogs.config.LogsConfig

class PLogImpl {
    companion object {
        const val TAG = "PLogger"

        @JvmField
        var config: LogsConfig? = null
    }
}
