/*
 * Reads a header block line by line from a buffered source until a blank line and builds okhttp
 * Headers from it; every readLine call draws on one shared length allowance in bytesRemaining, so
 * the limit covers the whole block rather than each line.
 */
package app.net.headers

import java.io.EOFException
import okhttp3.Headers
import okhttp3.internal.addHeaderLenient
import okio.BufferedSource

class HeaderReader(
    private val source: BufferedSource,
) {
    private var bytesRemaining = 262144L

    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        val result = ArrayList<String>(20)
        var line: String
        while (true) {
            line = readLine()
            if (line.isEmpty()) break
            // Lenient parsing: a line without a usable colon gets an empty name
            val colon = line.indexOf(':', 1)
            // Searching from index 1 keeps a leading colon from acting as the separator, so ":foo"
            // gets name "" and value "foo".
            if (colon != -1) {
                result.add(line.substring(0, colon))
                line = line.substring(colon + 1)
            } else {
                if (line[0] == ':') {
                    line = line.substring(1)
                }
                result.add("")
            }
            result.add(line.trim())
        }
        val headers = Headers.Builder()
        for (i in result.indices step 2) addHeaderLenient(headers, result[i], result[i + 1])
        return headers.build()
    }

    @Throws(EOFException::class)
    fun readLine(): String {
        val line = source.readUtf8LineStrict(bytesRemaining)
        bytesRemaining -= line.length.toLong()
        return line
    }

}
