/*
 * Maps keywords to their search strings and posts a DispatchRunnable carrying the switcher and
 * those strings to the switcher's view queue. The runnable runs later on the main thread, and an
 * empty keyword list is still posted.
 */
package search.main

import app.binding.MainTabsBaseBinding
import app.runnable.DispatchRunnable
import io.ixteto.core.data.model.Keyword
import io.ixteto.ui.v2.search.main.SearchMainFragment

class BindKeywordsCoroutine(
    private val fragment: SearchMainFragment,
    private val keywords: List<Keyword>
) {

    fun invoke() {
        val keywordList = keywords.map { it.searchKeyword }
        val switcher = (fragment.binding as MainTabsBaseBinding).titleSwitcher
        switcher.post(DispatchRunnable(24, switcher, keywordList))
    }
}
