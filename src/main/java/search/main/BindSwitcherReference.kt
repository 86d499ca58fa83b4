/*
 * Binds a keyword list on the fragment by launching BindKeywordsCoroutine in the fragment's
 * lifecycleScope, which cancels that job once the fragment's lifecycle is destroyed.
 */
package search.main

import androidx.lifecycle.lifecycleScope
import io.ixteto.core.data.model.Keyword
import io.ixteto.ui.v2.search.main.SearchMainFragment
import kotlinx.coroutines.launch

class BindSwitcherReference(
    private val receiver: SearchMainFragment
) {

    operator fun invoke(value: List<Keyword>) {
        receiver.lifecycleScope.launch {
            BindKeywordsCoroutine(receiver, value).invoke()
        }
    }
}
