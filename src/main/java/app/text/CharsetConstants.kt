package app.text

import java.nio.charset.Charset

object CharsetConstants {
    val DEFAULT: Charset = Charsets.UTF_8
}
