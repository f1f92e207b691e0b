/*
 * Checks the app's own wrappers over okio header reading, a coroutine channel send and the
 * integrity check, each with inputs that reach their edge cases.
 */
package com.rennetia.masterproxy.speedfast

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.net.headers.HeaderReader
import app.security.IntegrityChecker
import coroutines.SendElementCoroutine
import java.io.EOFException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test

/** The app's direct calls into okhttp/okio, kotlinx-coroutines and facebook-core. */
// under Robolectric like the rest: okhttp probes android.os.Build, which a plain JVM cannot initialise
@RunWith(RobolectricTestRunner::class)
class LibraryCallsTest {
    private fun reader(text: String) = HeaderReader(Buffer().writeUtf8(text))

    @Test
    fun headerReaderParsesLenientlyUntilTheBlankLineWithinItsBudget() {
        // The expected pairs trace the splitting. "B:x:y" splits at its first colon into B and
        // x:y; "bare" and ":lead" get an empty name; ":x:y" splits at its second colon into ":x"
        // and y. Reading stops at the blank line and leaves the body in the source.
        val source = Buffer().writeUtf8("A: 1\r\nB:x:y\nbare\n:lead\n:x:y\n\nBody: no\n")
        val pairs = listOf("A" to "1", "B" to "x:y", "" to "bare", "" to "lead", ":x" to "y")
        assertEquals(pairs, HeaderReader(source).readHeaders().toList())
        assertEquals("Body: no\n", source.readUtf8())
        // 256 KiB shared by all lines: each line fits alone, the second one passes the rest
        val long = "a".repeat(200_000)
        assertEquals(long, reader("A: $long\n\n").readHeaders()["A"])
        // 256 KiB is 262,144 characters. One line of about 200,000 fits, but two such lines reach
        // about 400,000 and pass the limit.
        assertThrows(EOFException::class.java) { reader("A: $long\nB: $long\n\n").readHeaders() }
        // Input that ends before any blank line fails the same way.
        assertThrows(EOFException::class.java) { reader("A: 1\n").readHeaders() }
    }

    @Test
    fun channelSendReportsSuccessOrClosedWithCause() = runBlocking {
        // Capacity 1 lets the first send complete with no receiver waiting.
        val channel = Channel<Any?>(1)
        assertTrue(SendElementCoroutine(channel, "e")(this).isSuccess)
        assertEquals("e", channel.tryReceive().getOrNull())
        val cause = IllegalStateException("gone")
        channel.close(cause)
        val closed = SendElementCoroutine(channel, "f")(this)
        assertTrue(closed.isClosed)
        // the cause as send threw it (coroutines may hand over a copy with the recovered stack trace)
        assertEquals(cause.toString(), closed.exceptionOrNull().toString())
    }

    @Test
    fun integrityCheckPassesWhileNoModelAnswers() {
        assertFalse(IntegrityChecker.INSTANCE.checkIntegrity("x"))
    }
}
