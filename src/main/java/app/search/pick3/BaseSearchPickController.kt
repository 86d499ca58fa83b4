package app.search.pick3

import app.main.ui.BaseControllerFragment
import recycler.RecyclerFragment

/**
 * Base for search pick controllers that each host one recycler fragment.
 */
abstract class BaseSearchPickController<B : androidx.viewbinding.ViewBinding> :
    BaseControllerFragment<B>() {
    abstract val pickFragment: RecyclerFragment<*>
}
