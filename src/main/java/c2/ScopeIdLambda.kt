package c2

import app.chat.FeedListBySoundUseCase
import app.chat.SoundInfoUseCase
import app.gallery.data.SoundModuleDefinition
import app.gallery.data.SoundPlayerViewModel
import app.feed.action.FeedViewModel
import app.hashtag.grid.PresenterFactory
import com.google.android.exoplayer2.ExoPlayer
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import soundgrid.SoundPlayerPresenter

/**
 * A screen's Koin declarations under its scope id, by [kind] (kind 11 below). Kind 23: the sound's video grid
 * (SoundVideoGridActivity): the sound's player, the screen's view model and presenter, and the
 * view model's use cases (the sound's info, the pages of its videos).
 */
class ScopeIdLambda(private val scopeId: String, private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        when (kind) {
            // Kind 11: the hashtag's video grid (HashTagVideoGridActivity): its view model, which the grid and the video
            // list that its cells open look up under the grid's scope id.
            11 -> module.single<FeedViewModel>(named(scopeId), definition = PresenterFactory)
            23 -> module.scope(named(scopeId)) {
                scoped { params -> SoundModuleDefinition.factoryInstance(this, params) as ExoPlayer }
                scoped { params -> SoundModuleDefinition.scopedInstance(this, params) as SoundPlayerViewModel }
                // The same view model as a FeedViewModel under the scope's id, where the video list that a cell opens (and
                // LazyDependencyProvider's last kind) looks it up.
                scoped<FeedViewModel>(named(scopeId)) { get<SoundPlayerViewModel>() }
                scoped { SoundPlayerPresenter(get()) }
                scoped { SoundInfoUseCase(get()) }
                scoped { FeedListBySoundUseCase(get()) }
            }
        }
    }
}

