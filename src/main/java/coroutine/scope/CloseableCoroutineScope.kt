package coroutine.scope

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : CoroutineScope, Closeable {
    /**
     * Builds a Types object and cancels the coroutine context.
     */
    override fun close() {
        app.bundle.Types()
        coroutineContext.cancel()
    }
}
