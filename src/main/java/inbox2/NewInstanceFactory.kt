/*
 * Supplies a new LoadMoreAdapter on every call, with nothing cached.
 */
package inbox2

import app.diff.LoadMoreAdapter

object `NewInstanceFactory` : () -> LoadMoreAdapter {
    override fun invoke(): LoadMoreAdapter = LoadMoreAdapter()
}
