package app.sound2

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BlockedListBinding
import app.dispatch.MusicControllerViewModel
import app.editor.dialog.BaseAnimatedFragment
import app.loadmore.ScrollPageTrigger
import app.music.category.CategoryItem
import app.music.category.EffectHeaderAdapter
import app.music.category.EffectListView
import app.music.category.ItemClickCallback
import app.music.category.SoundCallback
import app.music.category.SoundListAdapter
import app.music.category.TitleAdapter
import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.core.data.model.Sound
import io.ixteto.th.R
import io.ixteto.ui.ve.music.category.controller.model.MusicPlaybackStopped
import kotlinx.coroutines.launch
import music.event.OnEndPreviewMusic
import music.event.OnMusicPositionChanged
import music.event.PlayMusic
import music.event.SelectMusic
import music.event.ShowMore
import music.event.StopMusic
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The music picker's first page (added by [app.dispatch.MusicBottomSheetFragment] under the tag
 * "MusicMainTag"): one list of sections, the sound list and its title, the theme title and the
 * category grid, the recommended sounds and their load-more row. Taps go to the shared music
 * controller, which plays, selects or opens a category.
 */
class MusicMainFragment : BaseAnimatedFragment<BlockedListBinding>(), ItemClickCallback, SoundCallback {

    override val viewModel: MusicMainViewModel by viewModel()

    /** The view model under the name the collectors read. */
    val baseInternal: MusicMainViewModel get() = viewModel

    private val controllerLazy = lazy(FragmentLazyProvider(this, 1))

    /** The music controller of the bottom sheet, shared by the picker's pages. */
    val player: MusicControllerViewModel get() = controllerLazy.value as MusicControllerViewModel

    /** The list's sections, in screen order (see [FragmentLazyProvider] kind 0). */
    val adapterFactory: Lazy<ConcatAdapter.Config> = lazy { DiffConfigFactory() as ConcatAdapter.Config }
    val analyticsTracker: Lazy<TitleAdapter> = lazy(EffectAdapterFactory.instance)
    @JvmField internal val navigator: Lazy<SoundListAdapter> = lazy { FragmentLazyProvider(this, 2)() as SoundListAdapter }
    val musicCategoryHandler: Lazy<TitleAdapter> = lazy(EffectAdapterProvider.instance)
    val soundClickHandler: Lazy<EffectListView> = lazy { FragmentLazyProvider(this, 6)() as EffectListView }
    @JvmField internal val soundListHandler: Lazy<SoundListAdapter> = lazy { FragmentLazyProvider(this, 3)() as SoundListAdapter }
    val recommendCallback: Lazy<EffectHeaderAdapter> = lazy(EffectHeaderFactory.instance)
    val concatAdapter: Lazy<ConcatAdapter> = lazy { FragmentLazyProvider(this, 0)() as ConcatAdapter }

    /** Loads the next recommendations as the list nears its end. */
    @JvmField
    val cacheModel: Lazy<ScrollPageTrigger> = lazy { FragmentLazyProvider(this, 5)() as ScrollPageTrigger }

    override fun getLayoutId(): Int = R.layout.fragment_ve_music_main

    override fun initViews() {
        super.initViews()
        val list = binding?.recyclerView ?: return
        list.layoutManager = LinearLayoutManager(requireContext())
        list.itemAnimator = null
        // The binding puts its adapter variable on the list at each rebind (the first one included): it holds the list's adapter.
        binding?.adapter = concatAdapter.value
        list.adapter = concatAdapter.value
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // The trigger counts recommendation rows only, so the sections above are left out.
                val above = concatAdapter.value.itemCount - soundListHandler.value.itemCount -
                    recommendCallback.value.itemCount
                cacheModel.value.checkTrigger(last - above)
            }
        })
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.start()
        viewLifecycleOwner.lifecycleScope.launch { CollectWhenStartedCoroutine(this@MusicMainFragment)() }
    }

    /** A category cell was tapped: the controller opens its sounds. */
    override fun onItemClick(item: CategoryItem) {
        player.sendEvent(ShowMore(item.category.name, item.category.id))
    }

    override fun playSound(itemId: String, sound: Sound) {
        player.sendEvent(PlayMusic(sound))
        viewModel.sendEvent(MapToPlaying(sound.id))
    }

    override fun stopSound(sound: Sound) {
        player.sendEvent(StopMusic.INSTANCE)
        viewModel.stopPlaying()
    }

    override fun selectSound(position: Int, item: Sound) {
        player.sendEvent(SelectMusic(AnalyticSoundScreen.Recommend, item, position))
    }

    /** An event of the player: the playing row follows its position, and stops with it. */
    fun onPlayerEvent(event: Any?) {
        when (event) {
            is OnMusicPositionChanged -> viewModel.onPositionChanged(event.sound, event.position)
            is OnEndPreviewMusic, is MusicPlaybackStopped -> viewModel.stopPlaying()
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
