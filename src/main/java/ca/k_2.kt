package ca

import aa.g0_2

class k_2(
    val channel: w_2<Any?>,
    val element: Any?,
) {
    // Sends the element and reports the outcome as a channel result, closed on failure.
    suspend operator fun invoke(scope: g0_2): j_2<Unit> {
        val result = scope.runCatching {
            channel.j(element)
        }
        return j_2<Unit>(if (result.isSuccess) Unit else j_2.a_2(result.exceptionOrNull()))
    }
}
