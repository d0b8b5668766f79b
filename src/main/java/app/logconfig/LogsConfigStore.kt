package app.logconfig

import com.blackbox.plog.pLogs.config.LogsConfig
import com.blackbox.plog.pLogs.impl.PLogImpl

/** Reads the logging config that PLogImpl holds. */
object LogsConfigStore {
    fun configFor(owner: PLogImpl.Companion): LogsConfig? = owner.config

    fun configOrNull(owner: Any?): LogsConfig? = PLogImpl.config
}
