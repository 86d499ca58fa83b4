package io.ixteto.ui.v2.search.tab.popularCreator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.search.popularcreator.PopularCreatorsLoader
import kotlinx.coroutines.CoroutineScope

/** Shows the view model's rows while the screen is started ([PopularCreatorsLoader]). */
suspend fun SearchPopularCreatorFragment.collectWhenStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED, PopularCreatorsLoader(this, null) as suspend CoroutineScope.() -> Unit)
}
