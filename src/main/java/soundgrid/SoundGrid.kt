package soundgrid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressBinding
import app.chat.FeedListBySoundUseCase
import app.chat.SoundInfoUseCase
import app.gallery.data.SoundModuleDefinition
import app.gallery.data.SoundPlayerViewModel
import com.google.android.exoplayer2.ExoPlayer
import io.ixteto.core.data.model.Sound
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ui.videogrid.adapter.FeedEntityItem

// The sound's video grid screen (SoundVideoGridActivity): the module of its scope and the parts it
// resolves from it, over the sound screen's view model (SoundPlayerViewModel).

/** The screen's scope (named after its scope id): the sound's player, its view model and presenter. */
fun soundGridModule(activity: SoundVideoGridActivity): Module = module {
    scope(named(activity.scopeId)) {
        scoped { params -> SoundModuleDefinition.factoryInstance(this, params) as ExoPlayer }
        scoped { params -> SoundModuleDefinition.scopedInstance(this, params) as SoundPlayerViewModel }
        scoped { SoundPlayerPresenter(get()) }
        // the view model's use cases: the sound's info and the pages of its videos
        scoped { SoundInfoUseCase(get()) }
        scoped { FeedListBySoundUseCase(get()) }
    }
}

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

    /** Whether the next page is loading (the footer's spinner). */
    val footerState: Flow<Boolean> get() = viewModel.isLoading

    /** The videos as the grid's cells. */
    val feedItems: Flow<List<Any>>
        get() = viewModel.feedItems.filterNotNull().map { feeds -> feeds.map { FeedEntityItem(it, it.id.toString()) } }

    /** The video list's position of a cell: cells and videos share their order. */
    fun findVideoPosition(feedPosition: Int): Int =
        if (feedPosition in 0 until (viewModel.feedItems.value?.size ?: 0)) feedPosition else -1

    fun getFeed(feedPosition: Int): FeedEntity? = viewModel.feedItems.value?.getOrNull(feedPosition)

    fun sendIntent(action: Any) = viewModel.dispatch(action)

    fun dispatch(action: Any) = viewModel.dispatch(action)
}

/** The row under the grid: a spinner while the next page loads. */
class LoadingFooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var loading = false

    fun submitState(isLoading: Boolean) {
        if (loading == isLoading) return
        loading = isLoading
        if (isLoading) notifyItemInserted(0) else notifyItemRemoved(0)
    }

    override fun getItemCount(): Int = if (loading) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
