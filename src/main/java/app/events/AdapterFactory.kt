/*
 * Supplies a new LoadMoreAdapter on every invoke, typed as Any.
 */
package app.events

import app.diff.LoadMoreAdapter

object AdapterFactory : () -> Any {
    override fun invoke(): Any = LoadMoreAdapter()
}
