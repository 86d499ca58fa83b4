/*
 * Base for search controller fragments: subclasses return their hosted search fragment, and
 * initialization means the binding is set.
 */
package app.search.controller

import app.main.ui.BaseControllerFragment
import search.BaseSearchFragment
import androidx.viewbinding.ViewBinding

abstract class SearchControllerBase<B : ViewBinding> : BaseControllerFragment<B>() {
    abstract fun getFragment(): BaseSearchFragment<*>?

    fun isFragmentInitialized(): Boolean = isBindingInitialized()
}
