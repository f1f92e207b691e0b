/*
 * Turns a suspending send into a ChannelResult. A finished send gives success, and any exception
 * thrown by send, such as one from a closed channel, gives a closed result carrying it.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

class SendElementCoroutine(
    val channel: SendChannel<Any?>,
    val element: Any?,
) {
    // Sends the element and reports the outcome as a channel result, closed on failure.
    @OptIn(InternalCoroutinesApi::class)
    suspend operator fun invoke(scope: CoroutineScope): ChannelResult<Unit> {
        // The scope serves only as the runCatching receiver.
        val result = scope.runCatching {
            channel.send(element)
        }
        return if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
    }
}
