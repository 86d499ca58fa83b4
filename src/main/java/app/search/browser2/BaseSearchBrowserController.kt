/*
 * Base for controllers that each host one search browser tab fragment and report whether their
 * binding exists yet.
 */
package app.search.browser2

import androidx.viewbinding.ViewBinding

import app.main.ui.BaseControllerFragment

import app.search.browser3.SearchBrowserFragment

abstract class BaseSearchBrowserController<B : ViewBinding> : BaseControllerFragment<B>() {

    abstract fun getFragment(): SearchBrowserFragment

    fun isInitialized(): Boolean = isBindingInitialized()
}
