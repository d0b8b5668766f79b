/*
 * Announces a host-created AdSlotImpl to Dart over a Flutter message channel. sendNewInstance
 * casts itself to AdSlotApi to reach the registrar, so subclasses must implement it or the call
 * throws ClassCastException. It reports and stops when calls to Dart are ignored, returns early
 * for slots already registered, and otherwise sends the new identifier.
 */
package app.pigeon

import com.google.ads.interactivemedia.v3.impl.AdSlotImpl
import errors.ErrorFactory
import replies.ChannelReply
import io.flutter.plugin.common.BasicMessageChannel

abstract class AdSlotHost {
    fun sendNewInstance(
        anInstance: AdSlotImpl,
        callback: NewInstanceCallback
    ) {
        val payload = callback.payload
        val registrar = (this as AdSlotApi).registrar
        val instanceManager = registrar.instanceManager
        if (registrar.ignoreCallsToDart) {
            ErrorFactory.reportWithContext("ignore-calls-error", "Calls to Dart are being ignored.", "", "AdSlot", payload)
            return
        }
        if (instanceManager.containsInstance(anInstance)) {
            return
        }
        // Registration happens before the send, so a repeated call for the same slot returns at
        // the containment check even if this send fails.
        val identifier = instanceManager.addHostCreatedInstance(anInstance)
        val binaryMessenger = registrar.binaryMessenger
        val codec = registrar.codec()
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.interactive_media_ads.AdSlot.pigeon_newInstance", codec)
        channel.send(listOf(identifier), ChannelReply(callback, 20))
    }
}
