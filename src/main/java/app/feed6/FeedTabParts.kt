package app.feed6

import android.content.Intent
import app.feed3.BaseProfileFragment
import app.intent.IntentExtrasWriter
import app.main.ui.FragmentActivityProvider
import app.main.ui.ViewModelLazyFactory
import app.tracking.TrackerGroup
import feedaction.ActionViewModel
import io.ixteto.ui.v2.feed.other_video_list.profile_public.ProfilePublicVideoListActivity
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import launcher.IntentSetup as IntentSetups

// The profile's public feed tab (FeedFragment) under the names it uses: its navigator, its view model
// from the tab's scope, the video list a tapped cell opens and the event it tracks.

/** The tab's navigator: the activity's shared NavigatorViewModel, as the base's getNavigator gives it. */
typealias Navigator = viewmodel.NavigatorViewModel

typealias NavigatorImpl = viewmodel.NavigatorViewModel

typealias ProfileUnfollowEvent = event.ProfileUnfollowEvent

/** What the tab injects from its screen: the activity's navigator (ViewModelLazyFactory kind 1). */
@Suppress("UNCHECKED_CAST")
fun <T> BaseProfileFragment.scopeInjects(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelLazyFactory(this, FragmentActivityProvider(1, this), 1).invoke() as T }

/** The tab's view model, registered in the tab's scope under its scope id ([feedTabModule]). */
@Suppress("UNCHECKED_CAST")
fun <T> BaseProfileFragment.scopePresenters(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { get<ActionViewModel>(qualifier = named(scopeId)) as T }

/** The public feed tab's module: its view model in the scope named after the tab's scope id (also the feed view model that the video list of a tapped cell looks up there). */
fun feedTabModule(scopeId: String): Module = module {
    scope(named(scopeId)) {
        scoped<ActionViewModel>(named(scopeId)) {
            FeedViewModel(get(), androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        } bind app.feed.action.FeedViewModel::class
    }
}

/** Opens the public videos list at [position] in the tab's session scope (its result returns with 1541). */
fun setBookmarkingProfile(position: Int, fragment: BaseProfileFragment, scopeId: String, named: String) {
    val intent = Intent(fragment.requireContext(), ProfilePublicVideoListActivity::class.java)
    IntentSetups.DEFAULT.invoke(intent)
    IntentExtrasWriter(scopeId, position, named, 0).invoke(intent)
    fragment.startActivityForResult(intent, 1541, null)
}

/** Tracks a tapped cell's event. */
fun sendProfileUnfollow(event: TrackerGroup) = analytics.trackEvent(event)
