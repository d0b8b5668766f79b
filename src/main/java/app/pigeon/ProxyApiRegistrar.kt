package app.pigeon

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/** One per engine: the messenger, instance manager and codec that the ad APIs share. */
class ProxyApiRegistrar(val binaryMessenger: BinaryMessenger) {
    var ignoreCallsToDart = false
    val instanceManager = InstanceManager()

    fun codec(): MessageCodec<Any?> = StandardMessageCodec.INSTANCE

    /** Serves the AdSlot host methods; the handler's opcode is the method's index here. */
    fun setUp() {
        val api = AdSlotApi(this)
        listOf("getContainer", "getHeight", "getWidth", "isFilled", "setContainer", "setSize", "setFluidSize")
            .forEachIndexed { opcode, method ->
                BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.interactive_media_ads.AdSlot.$method", codec())
                    .setMessageHandler(AdSlotMessageHandler(api, opcode))
            }
    }
}
