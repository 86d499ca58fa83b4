package soundgrid

import androidx.lifecycle.viewModelScope
import app.gallery.data.LazyDependencyProvider
import app.gallery.data.SoundPlayerViewModel
import io.ixteto.core.data.model.Sound
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
import kotlinx.coroutines.launch
import org.koin.core.module.Module

// The sound's video grid screen (SoundVideoGridActivity): the module of its scope and the parts it
// resolves from it, over the sound screen's view model (SoundPlayerViewModel).

/** The screen's scope (named after its scope id): its declarations are c2.ScopeIdLambda kind 23. */
fun soundGridModule(activity: SoundVideoGridActivity): Module = LazyDependencyProvider(activity, 6)() as Module

/** What the grid screen asks of its view model, under the screen's names. */
class SoundPlayerPresenter(private val viewModel: SoundPlayerViewModel) {

    /** The sound whose videos the grid shows (from the screen's extras). */
    fun setSound(id: Int, type: String, title: String, artist: String) {
        viewModel.sound = Sound(id = id, title = title, type = type, artist = artist)
    }

    /** Starts the view model: the sound's info and the first page of its videos. */
    fun load() = viewModel.start()

    /** The next page, once the grid is scrolled to its end. */
    fun loadMore() = viewModel.loadFeeds()

    /** Pull to refresh: the sound and the videos again from the first page. */
    fun refresh() {
        viewModel.viewModelScope.launch { viewModel.onIdle() }
    }

    /** The video list's position of a tapped cell's video (the cells hand on the video's id); -1 if none. */
    fun findVideoPosition(feedId: Int): Int =
        viewModel.feedItems.value?.indexOfFirst { it.id == feedId } ?: -1

    fun getFeed(feedPosition: Int): FeedEntity? = viewModel.feedItems.value?.getOrNull(feedPosition)

    fun sendIntent(action: Any) = viewModel.dispatch(action)

    fun dispatch(action: Any) = viewModel.dispatch(action)
}
