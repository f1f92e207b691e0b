package app.net.headers

import ha.w_2
import java.io.EOFException
import ua.h_2

class HeaderReader(
    private val source: h_2,
) {
    /**
     * Budget of 262144 (256 KiB) shared by every line; each line's length is subtracted.
     */
    private var bytesRemaining = 262144L

    @Throws(EOFException::class)
    fun readHeaders(): w_2 {
        val result = ArrayList<String>(20)
        var line: String
        while (true) {
            line = readLine()
            // A blank line ends the header block.
            if (line.isEmpty()) break
            // Lenient parsing: a line without a usable colon gets an empty name
            val colon = line.indexOf(':', 1)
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
        return w_2(result.toTypedArray(), null)
    }

    @Throws(EOFException::class)
    fun readLine(): String {
        val line = source.a3(bytesRemaining)
        bytesRemaining -= line.length.toLong()
        return line
    }

}
