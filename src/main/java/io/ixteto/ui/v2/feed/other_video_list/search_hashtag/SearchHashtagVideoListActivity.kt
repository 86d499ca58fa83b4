/*
 * Shows feeds for one hashtag through a HashTagViewModel bound in its own Koin module under this
 * screen's scopeId. resolveScope loads the module, links a new scope of that id to the activity
 * scope, reads hashtag_id from the intent and finishes on a missing id. reloadData then starts the
 * model and requests feeds. Cleanup happens in two places: unloadModules closes the scopeId scope
 * and unloads the module, while onDestroy closes the activity's own scope.
 */
package io.ixteto.ui.v2.feed.other_video_list.search_hashtag

import feed.FeedListViewModel
import app.feed.action.GetFeeds
import org.koin.android.ext.koin.androidContext
import app.hashtag.grid.HashTagViewModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.video.list.VideoListActivity

class SearchHashtagVideoListActivity : VideoListActivity() {

    lateinit var viewModel: HashTagViewModel

    /**
     * Lazy, so loading and unloading use the same Module instance.
     */
    private val koinModule: Module by lazy {
        module {
            // Each screen binds its own HashTagViewModel under its scopeId qualifier.
            // unloadModules removes this module again.
            single<FeedListViewModel>(named(scopeId)) { HashTagViewModel(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        }
    }

    /**
     * getScopeOrNull tolerates a scope that was never created or is already gone.
     */
    override fun unloadModules() {
        getKoin().getScopeOrNull(scopeId)?.close()
        unloadKoinModules(koinModule)
    }

    /**
     * Needs resolveScope to have set viewModel first.
     */
    override fun reloadData() {
        viewModel.start()
        viewModel.handle(GetFeeds.INSTANCE)
    }

    override fun resolveScope() {
        loadKoinModules(koinModule)
        val newScope = getKoin().createScope(scopeId, named(scopeId))
        scope.linkTo(newScope)

        viewModel = get<FeedListViewModel>(named(scopeId)) as HashTagViewModel
        viewModel.hashtagId = intent.getIntExtra("hashtag_id", 0)

        // A missing extra reads as 0; finish() does not return, so the intent is still tagged
        // below.
        if(viewModel.hashtagId == 0) finish()

        // Store the scope id so the screen can find its scope again
        intent?.putExtra("named", scopeId)
    }

    override fun onDestroy() {
        // Checks closed first so a scope already closed is not closed again before super.onDestroy
        // runs.
        if (scope.closed.not()) {
            scope.close()
        }
        super.onDestroy()
    }

}
