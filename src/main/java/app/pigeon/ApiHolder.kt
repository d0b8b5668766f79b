/*
 * Wraps a PluginApi so TaskRunnable opcode 0 can reach its registrar.
 */
package app.pigeon

class ApiHolder(val api: PluginApi)
