package app.search.pick3

import app.main.ui.BaseControllerFragment
import recycler.RecyclerFragment

/**
 * Base for search pick controllers that each host one recycler fragment.
 */
abstract class BaseSearchPickController<B : androidx.viewbinding.ViewBinding> :
    BaseControllerFragment<B>() {
    abstract val pickFragment: RecyclerFragment<*>

    /** Whether the hosted tab exists yet (the controller's view and its fragment are made). */
    fun isFragmentInitialized(): Boolean = view != null && runCatching { pickFragment }.isSuccess
}

/** The hosted tab (pickFragment) in the call form its callers use; a member of that name would clash on the JVM. */
fun BaseSearchPickController<*>.getPickFragment(): RecyclerFragment<*> = pickFragment
