package app.home2

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.SwipePagerBinding
import app.feed2.FeedFragment
import app.main.ui.BaseBindingFragment
import app.player.VideoPlayer
import app.tagging.CreatorAdapter
import feed.AppViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

// The home feed tabs' names for the things they share: the home view model (FollowViewModel, with
// its FollowEvents), the recommend feed's view model (FeedLoader) and the feed player.

typealias HomeViewModel = FollowViewModel

typealias HomeRecommendLazyValues = DependencyProvider

val PointAnimationRequest: FollowEvent
    get() = ShowPointAnimationEvent.INSTANCE

fun FollowViewModel.show() = refresh()

fun FollowViewModel.hide() = load()

/** The home tabs' events go to the home screen as effects (HomeFragment2.handleEffect). */
fun FollowViewModel.send(event: FollowEvent) = sendEffect(event)

fun FollowViewModel.dispatch(event: FollowEvent) = sendEffect(event)

val FollowViewModel.effects get() = effectFlow

/** Whether the home feed's bars show (HomeRecommendFragment's show/hide), as the home screen collects it. */
val FollowViewModel.sourceFlow get() = state

/** The app view model that the home screens share. */
val BaseBindingFragment<*>.sharedViewModel: AppViewModel
    get() = getUserRepository()

/** The feed player, which also builds the adapters' cached data sources. */
fun FeedFragment<*>.getSharedViewModel(): VideoPlayer = presenter

val SwipePagerBinding.viewPager: ViewPager2
    get() = pager

/** Parameters for InstanceLookup; the home feeds' objects take none. */
class LookupParameters(private val kind: Int)

/**
 * Looks up what a feed tab gets from Koin: kind 1 the feed player, kind 2 the recommend feed's view
 * model (FeedLoader).
 */
class InstanceLookup(private val fragment: Fragment, private val parameters: LookupParameters, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        1 -> fragment.getKoinScope().get<VideoPlayer>()
        // The feed list's view model is the tab's one loader (mainViewModel), which its reloads reach too.
        else -> (fragment as HomeRecommendFragment).mainViewModel
    }
}

/** Collects [flow] while the screen is started; the list itself reaches the pager through FeedFragment's collector. */
fun Fragment.collectWhileStarted(flow: kotlinx.coroutines.flow.Flow<*>) {
    lifecycleScope.launch {
        repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) { flow.collect {} }
    }
}

/** Starts the following tab's collectors (StartObserversCoroutine) in this scope. */
internal fun kotlinx.coroutines.CoroutineScope.startObservers(fragment: FollowingFragment) {
    launch(block = StartObserversCoroutine(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}

typealias PageSwitchClick = TabSwitchClick

/** The home screen's tab state: set once the layout is ready to show the loading state. */
var app.binding.MainTabsBinding2.active: Boolean?
    get() = isSelected
    set(value) {
        isSelected = value
    }

/** Tells [callback] of taps on the bar's tabs: a tap on the selected tab as a reselect (onPlaybackError), on another as a change (onPlaybackStopped). */
fun io.ixteto.ui.customview.BottomNavigationView.setListener(callback: app.player.PlaybackCallback) {
    listener = app.player.OnNavigationClickListener { tag ->
        if (findViewWithTag<android.view.View>(tag)?.isSelected == true) callback.onPlaybackError(tag) else callback.onPlaybackStopped(tag)
    }
}

/** The app view model, as the home screens read it. */
val BaseBindingFragment<*>.appViewModel: AppViewModel
    get() = appViewModel()

/** The recommend tab's first page is on screen: the onboarding sheet shows now if it is still due. */
fun AppViewModel.onFeedLoaded() {
    if ((sharedPref as io.ixteto.data.repo.local.secure.SecurePrefs).showOnboardingBottomSheet) {
        sendEffect(feed.OnboardingEffect.INSTANCE)
    }
}

// The app view model as the home screen reads it.

fun AppViewModel.isLoggedIn2(): Boolean = isLoggedIn()

/** Whether the watch-to-earn booster shows: for a signed-in user. */
fun AppViewModel.secure(): Boolean = isLoggedIn()

val AppViewModel.secureLocalRepo
    get() = sharedPref

val AppViewModel.authLocalRepo
    get() = authLocalRepository

/** Uploads the push token of this device for the signed-in profile. */
fun AppViewModel.startAxtechToken() {
    viewModelScope.launch { pushTokenUseCase.invoke(Unit).catch { }.collect() }
}

val app.binding.MainTabsBinding2.boosterAnimation: com.airbnb.lottie.LottieAnimationView
    get() = root.findViewById(io.ixteto.th.R.id.boosterAnimation)

/** A feed tab, as its pager's handlers see it. */
typealias PagerFragment = FeedFragment<*>

fun HomeRecommendFragment.playerManager(): VideoPlayer = presenter

/** The pager settled on a page: the player's position reports run again. */
fun VideoPlayer.onScrollIdle() = activate()
