package app.navigation

import app.feed.action.FeedViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import video.FeedLoaderFactory

/**
 * A video list screen's Koin declarations under the screen's scope id ([scopeId]); [kind] is the screen's tag.
 * 9, the single video screen (ProviderLambda kind 5): its feed view model, a VideoViewModel (FeedLoaderFactory),
 * which the screen and its list look up under its scope name (one per screen, so both hold the same one). The celeb pick (5) and hashtag search (7) lists declare their
 * modules in their activities (koinModule), and nothing builds their tags here.
 */
class ScopeModule(private val scopeId: String, private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        when (kind) {
            9 -> module.single<FeedViewModel>(named(scopeId), definition = FeedLoaderFactory)
            else -> Unit
        }
    }
}
