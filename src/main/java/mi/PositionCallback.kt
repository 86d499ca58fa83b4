package mi

import tj.PageChangeListener

/**
 * The pick detail pager's step once the login gate lets a signed-in user onto page [position]
 * (tj.PageChangeListener 2): the page the user swiped to stays shown, so there is nothing more to do.
 */
class PositionCallback(
    private val position: Int,
    private val kind: Int,
    private val listener: PageChangeListener
) : () -> Any? {
    override fun invoke(): Any? = Unit
}
