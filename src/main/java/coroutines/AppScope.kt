/*
 * Process-wide scope on Dispatchers.Default. The SupervisorJob keeps one failing child from
 * cancelling its siblings, and the scope is never cancelled here.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object AppScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
}
