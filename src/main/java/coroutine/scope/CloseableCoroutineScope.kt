package coroutine.scope

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : CoroutineScope, Closeable {
    /**
     * Builds a Types object and does not cancel the coroutine context.
     */
    override fun close() {
        app.bundle.Types()
    }
}
