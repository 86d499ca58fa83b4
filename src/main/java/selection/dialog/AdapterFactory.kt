/*
 * Creates a new SelectionAdapter on each call, so it can serve as a lazy initializer.
 */
package selection.dialog

import adapter.SelectionAdapter

object AdapterFactory : () -> SelectionAdapter {
    override operator fun invoke(): SelectionAdapter = SelectionAdapter()
}
