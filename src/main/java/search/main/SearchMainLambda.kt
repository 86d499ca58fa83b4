/*
 * Handles two steps of opening the search browser, chosen by index. Index 0 treats the argument as
 * the search bar, logs an event and starts SearchBrowserActivity; any other index treats it as
 * that Intent and adds its extras.
 */
package search.main

import android.content.Intent
import androidx.appcompat.widget.LinearLayoutCompat
import analytics.AnalyticsRequest
import app.adapters.ViewBindingAdapters
import app.binding.MainTabsBaseBinding
import io.ixteto.core.data.model.Keyword
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import io.ixteto.ui.v2.search.main.SearchMainFragment
import launcher.IntentSetup

class SearchMainLambda(
    private val fragment: SearchMainFragment,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (index) {
            0 -> it.let {
                searchBar ->
                searchBar as LinearLayoutCompat
                ViewBindingAdapters.logEvent(AnalyticsRequest(fragment.viewModel.authLocalRepo.getCachingProfileId(), 15))
                val intent = Intent(fragment.requireContext(), SearchBrowserActivity::class.java)
                IntentSetup.DEFAULT.invoke(intent)
                // Extras are added after IntentSetup.DEFAULT and before the start, so the browser
                // receives the hint and keywords.
                SearchMainLambda(fragment, 1).invoke(intent)
                // A negative request code means no result is delivered back to the fragment.
                fragment.startActivityForResult(intent, -1)
            }

            else -> it.let {
                intent ->
                intent as Intent
                intent.putExtra("HINT_KEY", (fragment.binding as MainTabsBaseBinding).titleSwitcher.currentText)
                // The current list is copied into an array. Before keywords load, the array is
                // empty.
                intent.putExtra("RECOMMENDED_KEYWORDS", (fragment.viewModel.recommendedKeywordsFlow.value as List<Keyword>).toTypedArray())
            }
        }
    }
}
