package app.pigeon

/** The video ad player's API: carries the registrar its calls to Dart go through. */
class PluginApi(val registrar: ProxyApiRegistrar)
