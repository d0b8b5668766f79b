package app.pigeon

/** The ad slot's API: carries the registrar its calls to Dart go through. */
open class AdSlotApi(val registrar: ProxyApiRegistrar) : AdSlotHost()
