package app.io

import java.io.BufferedReader

object TextReader {
    /** Reads the rest of the reader into one string. */
    fun readFully(reader: BufferedReader): String = reader.readText()
}
