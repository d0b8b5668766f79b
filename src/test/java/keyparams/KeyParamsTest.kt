/*
 * Parses hand-built protobuf wire bytes into the app.keyparams messages and checks their fields,
 * setters, default instances and builder types. m turns ints into a ByteString so each input can
 * be written as raw tag and value bytes. Each tag byte is the field number shifted left three bits
 * plus the wire type.
 */
package keyparams

import app.keyparams.*
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyParamsTest {
    private fun m(vararg b: Int) = ByteString.LiteralByteString(ByteArray(b.size) { b[it].toByte() })

    @Test
    fun keyParamsMessages() {
        // version 5, keySize 32 (0x10 tag), and an unknown field 4 that is skipped
        val ks = VersionedKeySize.parseFrom(m(0x08, 5, 0x10, 0x20, 0x20, 7), null)
        assertEquals(5 to 32, ks.version to ks.keySize)
        // 0x10 is field 2 as a varint, giving keySize 16, and 0x18 is field 3 as a varint, giving
        // version 2.
        val km = KeySizeMessage.parseFrom(m(0x10, 0x10, 0x18, 2), null)
        assertEquals(16 to 2, km.keySize to km.version)
        KeySizeMessage.setKeySize(km, 24)
        assertEquals(24, km.keySize)

        // 0x1A is field 3, length-delimited, with length 3 followed by the bytes 1, 2, 3.
        val kv = VersionedKeyValue.parseFrom(m(0x08, 1, 0x1A, 3, 1, 2, 3), null)
        assertArrayEquals(byteArrayOf(1, 2, 3), kv.keyValue.bytes)
        VersionedKeyValue.setKeyValue(kv, m(9))
        assertArrayEquals(byteArrayOf(9), kv.keyValue.bytes)
        // 0x12 is field 2, length-delimited, holding the single byte 4.
        assertArrayEquals(byteArrayOf(4), VersionedKeyValueField2.parseFrom(m(0x12, 1, 4), null).keyValue.bytes)
        assertEquals(5, VersionOnly.parseFrom(m(0x08, 5), null).version)

        // A zero-length field 3 still builds a params message distinct from the default instance
        // and sets bitField0_ to 1.
        val p = VersionedParams.parseFrom(m(0x08, 2, 0x1A, 0), null)
        assertNotSame(KeyParams.getDefaultInstance(), p.params)
        val bits = VersionedParams::class.java.getDeclaredField("bitField0_").apply { isAccessible = true }
        assertEquals(2 to 1, p.version to bits.getInt(p))
        // In this message field 3 is the key value, so params stays the shared default instance.
        val pk = VersionedParamsKeyValue.parseFrom(m(0x1A, 1, 7), null)
        assertSame(KeyParams.getDefaultInstance(), pk.params)
        assertArrayEquals(byteArrayOf(7), pk.keyValue.bytes)

        assertSame(VersionOnly.getDefaultInstance(), VersionOnly.getDefaultInstance().defaultInstanceForType)
        assertTrue(VersionOnly.getDefaultInstance().newBuilderForType() is VersionOnlyBuilder)
        assertSame(VersionedParams.getDefaultInstance(), VersionedParams.newBuilder().defaultInstanceForType)
        // clone() on a builder keeps the builder type.
        assertTrue(VersionedKeyValue2.newBuilder().clone() is KeyValueMessageBuilder)
        assertTrue(KeyParams.getDefaultInstance().newBuilderForType() is GenericMessageBuilder)

        try {
            // A length of 5 with only one byte left is truncated input, so parsing has to throw.
            VersionedKeyValue.parseFrom(m(0x1A, 5, 1), null); fail()
        } catch (e: InvalidProtocolBufferException) {
        }
    }
}
