/*
 * Shows one sound's page: a header for the sound, a grid of videos that use it and a status row
 * under them, all joined in one ConcatAdapter on a pull-to-refresh list. onPreCreate loads
 * koinModule and links compositeDisposable to a Koin scope named after currentScreen, and
 * presenter and viewModel are resolved lazily from compositeDisposable, so their first use should
 * come after that call. initData hands the sound from the intent extras to the presenter and
 * starts the first load. Scrolling to the end asks for more, and a pull asks for a refresh that
 * handleEffect ends on HideRefresh. Tapping a cell opens SoundVideoListActivity with request code
 * 1541, and its result scrolls the grid back to the video it ended on.
 */
package io.ixteto.ui.v2.videogrid.sound

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.TrackedActivity
import app.binding.RefreshListBaseBinding
import com.bumptech.glide.setOnSingleClickListener
import com.bumptech.glide.showFeed
import grid.GridSpacingDecoration
import app.ui.dialog.DialogHelper
import util.applyItemDecoration
import app.feed.action.DeleteFeed
import grid.CreatorsAction
import ui.videogrid.adapter.FeedCallback
import ui.videogrid.adapter.FeedItemListener
import app.gallery.data.SoundPlayerViewModel
import grid.VideoGridView
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.th.R
import io.ixteto.ui.v2.feed.other_video_list.sound.SoundVideoListActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.feed.action2.PauseSound
import ui.videogrid.adapter.FeedGridAdapter
import ui.videogrid.adapter.SoundAdapter
import ui.videogrid.adapter.AccountAction
import app.dialog.PositivePalette
import app.feed.action2.PlaySound
import app.feed.action2.HideRefresh
import io.ixteto.core.data.model.Sound
import soundgrid.SoundPlayerPresenter
import soundgrid.soundGridModule
import app.gallery.data.ActivityLaunchLambda
import app.gallery.data.AdapterFactoryRef
import app.gallery.data.LaunchMainCoroutine
import app.gallery.data.LaunchObserversCoroutine
import app.gallery.data.LazyDependencyProvider
import app.gallery.data.activityCreatedTask
import app.gallery.data.activityResumedTask
import kotlinx.coroutines.CoroutineScope
import com.fenriro.sdk.manager.ActionRunnable

class SoundVideoGridActivity : TrackedActivity(), VideoGridView, CreatorsAction, FeedCallback, FeedItemListener, AccountAction {

    /**
     * Built once, so loadKoinModules in onPreCreate and unloadKoinModules in initAds are given the
     * same Module instance.
     */
    private val koinModule: Module by lazy { soundGridModule(this) }
    val presenter: SoundPlayerPresenter by lazy { compositeDisposable.get() }
    val viewModel: SoundPlayerViewModel by lazy { compositeDisposable.get() }
    /**
     * Each adapter and the decoration is made on first access by LazyDependencyProvider and then
     * kept; the cast throws ClassCastException if the provider returns another type.
     */
    val soundAdapter by lazy { LazyDependencyProvider(this, 1)() as SoundAdapter }
    private val feedAdapter by lazy { LazyDependencyProvider(this, 2)() as FeedGridAdapter }
    private val adapter by lazy { LazyDependencyProvider(this, 0)() as ConcatAdapter }
    private val itemDecoration: GridSpacingDecoration by lazy { LazyDependencyProvider(this, 3)() as GridSpacingDecoration }

    override val currentTitle: String = "event_total"

    override fun getLayoutId(): Int {
        return R.layout.layout_toolbar_with_list
    }

    override fun initViews() {
        with(binding as RefreshListBaseBinding) {
            toolbar.btnBack.setOnSingleClickListener { onBackPressed() }
            val layoutManager = list.layoutManager as GridLayoutManager
            // header and footer rows take the whole width of the grid
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Example: with one header item, ten videos and one status item, adapter.itemCount
                // is 12, so position 0 and position 11 (12 - 1) span the whole row, and positions
                // 1 to 10 take one span each.
                override fun getSpanSize(position: Int): Int =
                    if (position < soundAdapter.itemCount ||
                        position >= adapter.itemCount - hashTagAdapter.itemCount
                    ) layoutManager.spanCount else 1
            }
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the list cannot move further down; the
                    // check runs on every scroll event, so loadMore can be called again while the
                    // list rests at its end.
                    if (!recyclerView.canScrollVertically(1)) {
                        presenter.loadMore()
                    }
                }
            })
            // The spinner this starts stays until handleEffect receives HideRefresh.
            refreshLayout.setOnRefreshListener {
                presenter.refresh()
            }
        }
    }

    override fun initAds() {
        unloadKoinModules(koinModule)
    }

    override fun onItemClick(position: Int) {
        openVideoList(position)
    }

    /**
     * Missing extras fall back to 0 and empty strings, so the presenter is always given a sound;
     * setSound comes first so that load works on it.
     */
    override fun initData() {
        val soundId = intent.getIntExtra("SOUND_ID", 0)
        val type = intent.getStringExtra("SOUND_TYPE") ?: ""
        val title = intent.getStringExtra("SOUND_TITLE") ?: ""
        val artist = intent.getStringExtra("SOUND_ARTIST") ?: ""
        presenter.setSound(soundId, type, title, artist)
        presenter.load()
    }

    override fun afterViewsReady() {
        // The header, the grid and the status row under it follow the view model while the screen
        // exists; its effects are handled while it is resumed.
        lifecycleScope.launch { activityCreatedTask() }
        lifecycleScope.launch { activityResumedTask() }
    }

    // The screen's parts as its collectors and lazies (app.gallery.data) name them.

    val concatConfig: ConcatAdapter.Config get() = ConcatAdapter.Config.DEFAULT
    val videoAdapter get() = feedAdapter
    /** The status row under the grid: loading, or why the list ends. */
    @JvmField val hashTagUpdater = lazy(AdapterFactoryRef)
    /**
     * Reading value creates the status adapter on first use; getSpanSize reads it too, so it
     * exists by the first layout at the latest.
     */
    val hashTagAdapter get() = hashTagUpdater.value
    val spanCount: Int get() = 3

    /** The grid's cells (the video list's adapter). */
    fun gridAdapter(): FeedGridAdapter = feedAdapter

    /**
     * Runs the shared observer coroutine with this scope as its receiver; the cast throws at
     * runtime if LaunchObserversCoroutine is not that suspend function type.
     */
    suspend fun CoroutineScope.welcomeScreenTask() =
        (LaunchObserversCoroutine(this@SoundVideoGridActivity, null) as suspend CoroutineScope.() -> Unit)()

    suspend fun CoroutineScope.mainScreenTask() =
        (LaunchMainCoroutine(this@SoundVideoGridActivity, null) as suspend CoroutineScope.() -> Unit)()

    /** A loaded or failed page ends the pull to refresh. */
    fun handleEffect(effect: Any?) {
        // Any other effect is ignored here.
        if (effect is HideRefresh) (binding as RefreshListBaseBinding).refreshLayout.isRefreshing = false
    }

    /**
     * The title and the ConcatAdapter are set on the binding, which passes them to the layout.
     */
    override fun onBindingReady(binding: ViewDataBinding) {
        binding as RefreshListBaseBinding
        binding.title = applicationContext.getString(R.string.sound_title)
        binding.adapter = adapter
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        with(binding as RefreshListBaseBinding) {
            // With no item animator, rows added or replaced by a page load appear without change
            // animations.
            list.itemAnimator = null
            list.applyItemDecoration(itemDecoration)
        }
    }

    override fun showShieldCheckPopup() {
        DialogHelper.createDialog(
            this,
            getString(R.string.shield_check_popup_title),
            getString(R.string.shield_check_popup_content),
            PositivePalette,
            null,
            R.string.ok,
            null
        ).show()
    }

    override fun openVideoList(feedPosition: Int) {
        // The presenter maps the grid position to a position in the video list; a negative result
        // means there is no video there, so nothing opens.
        val position = presenter.findVideoPosition(feedPosition)
        if (position >= 0) {
            Intent(
                this,
                SoundVideoListActivity::class.java
            ).apply {
                ActivityLaunchLambda(this@SoundVideoGridActivity, position, 0)(this)
                // The new screen gets this screen's intent data as its own, and 1541 routes its
                // result back to the matching branch in onActivityResult.
                data = intent.data
                startActivityForResult(this, 1541)
            }
        }
    }

    override fun openFeedEntity(feedPosition: Int) {
        val feed = presenter.getFeed(feedPosition) ?: return
        showFeed(feed)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {

            1541 -> {
                if (data != null) {
                    // A result without the extra scrolls to position 0.
                    val position = data.getIntExtra("position", 0)
                    with(binding as RefreshListBaseBinding) {
                        // The video's cell (after the sound's header row) is scrolled into view if it is out of it.
                        list.post(ActionRunnable(position, 5, this@SoundVideoGridActivity))
                    }
                }
            }

            3699 -> {
                if (data != null) {
                    // API 33 and up use the typed getParcelableExtra; older versions read the
                    // untyped one and cast it safely, so a missing or foreign extra gives null and
                    // nothing is deleted.
                    val feed: FeedEntity? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getParcelableExtra("FeedEntity", FeedEntity::class.java)
                        } else {
                            data.getParcelableExtra<android.os.Parcelable>("FeedEntity") as? FeedEntity
                        }
                    if (feed != null) {
                        presenter.sendIntent(DeleteFeed(feed))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The check keeps close from running a second time when onDestroy finds the disposable
        // already closed.
        if (!compositeDisposable.closed) compositeDisposable.close()
        super.onDestroy()
    }

    override fun onPause() {
        // The sound is paused before the activity gives up the foreground, so it does not keep
        // playing behind the next screen.
        presenter.dispatch(PauseSound.INSTANCE)
        super.onPause()
    }

    override fun onPreCreate() {
        // Loading the module comes before creating the scope; currentScreen serves as both the
        // scope id and its qualifier name.
        loadKoinModules(koinModule)
        val scopeId = currentScreen
        val scope = getKoin().createScope(scopeId, named(scopeId))
        compositeDisposable.linkTo(scope)
    }

    /** The sound header's play button: pauses the sound while it plays, else plays it. */
    override fun onPlayToggle(sound: Sound?) {
        presenter.dispatch(if (viewModel.mediaPlayer.isPlaying) PauseSound.INSTANCE else PlaySound.INSTANCE)
    }

    /** The sound header's slider: the sound plays on from where it was dragged. */
    override fun onSeekSound(positionMs: Int) {
        // positionMs goes to the presenter unchanged inside a SeekTo action.
        presenter.dispatch(app.feed.action2.SeekTo(positionMs))
    }

    /** The sound header's use button: the camera opens to record with a sound. */
    override fun onUseSound() = com.bumptech.glide.NavigationHelpers.openMain(this, 50)
}
