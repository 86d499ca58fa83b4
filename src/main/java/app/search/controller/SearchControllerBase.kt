package app.search.controller

import app.main.ui.BaseControllerFragment
import search.BaseSearchFragment
import y2.a_2

abstract class SearchControllerBase<B : a_2> : BaseControllerFragment<B>() {
    /**
     * Nullable here; both subclasses narrow it to a non-null BaseSearchFragment.
     */
    abstract fun getFragment(): BaseSearchFragment?
}
