/*
 * Builds values that screens obtain lazily, all from one class: invoke switches on kind, casts
 * target to the type that case expects and returns what it builds from it, such as an adapter, a
 * view model, a Koin module, a string, a pixel size or a database reference. Kinds that share a
 * result type go through helper methods, which switch on kind again to pick their variant. A
 * target of another type than its kind expects fails with a ClassCastException. Kinds routed to
 * runAction yield Unit.
 */
package app.otp.verify

import android.os.Build
import android.os.Parcelable

import androidx.lifecycle.ViewModelStoreOwner

import tj.AnalyticsKey
import app.binding.SoundDetailBinding
import app.cookie.CookieLocalRepoImpl
import app.editor.dialog.VeBaseActivity
import app.empty.EmptyStateMessages
import app.events.PickGuideFragment
import feed.AppViewModel
import app.feed.viewmodel.FollowingsFragment
import app.feed.viewmodel.FollowingsViewModel
import app.feed2.FeedFragment
import app.feed4.StickerSearchSheet
import app.feed7.FeedItemViewHolder
import app.feed.more.FeedMoreBottomSheet
import app.filter.FilterAdapter
import app.gallery.ui.AlbumAdapter
import app.gallery.ui.MediaAdapter
import app.inbox.InboxFollowAction
import app.navigation.ScopeModule
import app.pages.FollowersFragment
import app.pages.FollowersViewModel
import app.postfeed.PostFeedViewModel
import app.privacy.jobs.FragmentActivityProvider
import app.profile.actions.SearchPickListRenderer
import profile.follow.ProfileCardAdapter
import profile.follow.ProfileFollowAdapter
import app.profile2.ProfilePagerAdapter
import search.main.SearchPagerAdapter
import search.pick.BannerSliderHolder
import search.pick.ClickListener
import app.ui.ViewBindingAdapters
import app.ui2.OnboardingPagerAdapter
import app.upload2.HashTagViewHolder
import app.util2.CoroutineLauncher
import app.video.list.VideoListActivity
import app.video.metadata.VideoMetadataStore
import ar.raldeza.adapter.ProgressSoundViewHolder

import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.th.R
import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity
import io.ixteto.ui.v2.feed.other_video_list.search_hashtag.SearchHashtagVideoListActivity
import io.ixteto.ui.v2.feed.other_video_list.single.SingleVideoActivity
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import io.ixteto.ui.v2.inbox.requestfollow.InboxRequestFollowActivity
import io.ixteto.ui.v2.search.main.SearchMainFragment
import io.ixteto.ui.v2.search.tab.pick.detail.vm.PickDetailViewModel
import io.ixteto.ui.v2.search.tab.pick.tab.tab2nd.SearchPick2ndFragment
import io.ixteto.ui.v2.settings.sensitive.SensitiveSettingFragment
import io.ixteto.ui.v2.videogrid.profile.follow.ProfileFollowActivity
import io.ixteto.ui.v2.violation.ViolationActivity
import io.ixteto.ui.ve.editor.filter.VEditorFilterActionView

import org.koin.android.ext.android.getKoinScope

import org.koin.androidx.viewmodel.resolveViewModel

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

import com.google.android.exoplayer2.ExoPlayer

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase

import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** Supplies a value for one of many screens; [kind] selects which one and how [target] is used. */
class ProviderLambda(val target: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Kinds 0 to 28 each have a branch; any other kind falls to title(), whose else branch reads
     * the posts string through a HashTagViewHolder.
     */
    override fun invoke(): Any? = when (kind) {
        // OtpViewModel passes kind 0 to lazy for its shimmerItem, so this timer is built on the
        // first read of that property.
        0 -> OtpCountdownTimer(target as OtpViewModel)
        // Resolves AppViewModel from the sheet's Koin scope with no qualifier and no parameters.
        1 -> ((target as FeedMoreBottomSheet).getKoinScope().get<AppViewModel>(null, null) as AppViewModel)
        2 -> title()
        // Kinds 3, 4 and 5 share createScope, which picks the activity type from kind again.
        3 -> createScope()
        4 -> createScope()
        5 -> createScope()
        6 -> runAction()
        7 -> {
            val viewModel = target as BaseInboxViewModel
            // The database instance comes from the URL the view model gives for false; the
            // reference ends up at users, then the current user's uid, then profiles, the cached
            // profile id and the inbox title.
            val reference =
                FirebaseDatabase.getInstance(viewModel.firebaseDBurl(false)).getReference("users")
            reference.child(FirebaseAuth.getInstance().currentUser?.uid.orEmpty())
                .child("profiles")
                .child(viewModel.authLocalRepository.getCachingProfileId().toString())
                .child(viewModel.getInboxTitle())
        }
        8 -> InboxFollowAction(target as InboxRequestFollowActivity)
        9 -> {
            val fragment = target as SearchMainFragment
            val childFragmentManager = fragment.childFragmentManager
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            // Built from the child fragment manager and the view's lifecycle, so the pages are
            // tied to the fragment's view rather than to the fragment itself.
            SearchPagerAdapter(childFragmentManager, lifecycle)
        }
        // Resolves the view model in the view model store of the owner that
        // FragmentActivityProvider returns, with the fragment's default creation extras and Koin
        // scope, so callers using the same store get the same instance.
        10 -> resolveViewModel(
            PickDetailViewModel::class,
            (FragmentActivityProvider(10, target as PickGuideFragment).invoke() as ViewModelStoreOwner).viewModelStore,
            null, target.defaultViewModelCreationExtras,
            null,
            target.getKoinScope(),
            null
        ) as PickDetailViewModel
        11 -> dimension()
        12 -> SearchPickListRenderer(target as SearchPick2ndFragment)
        // Same lookup as kind 10, here for PostFeedViewModel with a SensitiveSettingFragment as
        // target.
        13 -> resolveViewModel(
            PostFeedViewModel::class,
            (FragmentActivityProvider(
                15,
                target as SensitiveSettingFragment
            ).invoke() as ViewModelStoreOwner).viewModelStore,
            null, target.defaultViewModelCreationExtras,
            null,
            target.getKoinScope(),
            null
        ) as PostFeedViewModel
        14 -> {
            val activity = target as ProfileFollowActivity
            val fragmentManager = activity.supportFragmentManager
            val lifecycle = activity.lifecycle
            ProfilePagerAdapter(fragmentManager, lifecycle)
        }
        15 -> {
            val fragment = target as FollowersFragment
            val viewModel = fragment.viewModel
            val owner = viewModel.authLocalRepository.getCachingProfileId()
            val page = viewModel.profileId
            // The list is the viewer's own when the cached profile id equals the page's profileId;
            // only then is ProfileFollowAdapter used, otherwise a ProfileCardAdapter built with 0.
            if (owner == page) ProfileFollowAdapter(fragment)
            else ProfileCardAdapter(fragment, 0)
        }
        16 -> emptyMessages()
        17 -> ProfileCardAdapter(target as FollowingsFragment)
        18 -> emptyMessages()
        19 -> {
            val builder = DefaultHttpDataSource.Factory()
            val repository = target as CookieLocalRepoImpl
            // The factory follows redirects between http and https and sends the cached cookie as
            // the Cookie header of its default request properties.
            builder.setAllowCrossProtocolRedirects(true)
            builder.setDefaultRequestProperties(mapOf("Cookie" to repository.getCachingCookie()))
            builder
        }
        20 -> {
            val activity = target as ViolationActivity
            // On API 33 and up the typed IntentCompat lookup is used; older versions use the
            // untyped extra with a safe cast, so a missing or differently typed extra gives null.
            if (Build.VERSION.SDK_INT >= 33)
                androidx.core.content.IntentCompat.getParcelableExtra(activity.intent, "FeedEntity", FeedEntity::class.java)
            else activity.intent.getParcelableExtra<Parcelable>("FeedEntity") as? FeedEntity
        }
        // First asks for the metadata store under the VEScopeId qualifier; if that throws, the
        // activity finishes when shouldLoadModules() is true, and the unqualified store is
        // resolved and returned anyway.
        21 -> try {
            (target as VeBaseActivity).getKoinScope().get<VideoMetadataStore>(named("VEScopeId"), null) as VideoMetadataStore
        } catch (throwable: Exception) {
            val activity = target as VeBaseActivity
            if (activity.shouldLoadModules()) activity.finish()
            activity.getKoinScope().get<VideoMetadataStore>(null, null) as VideoMetadataStore
        }
        22 -> FilterAdapter(ClickListener(target as VEditorFilterActionView, 22))
        23 -> {
            val sheet = target as StickerSearchSheet
            // Three pages in a fixed order, one AnalyticsKey each.
            val pages = buildList {
                add(AnalyticsKey(10))
                add(AnalyticsKey(11))
                add(AnalyticsKey(12))
            }
            OnboardingPagerAdapter(sheet, pages)
        }
        24 -> runAction()
        25 -> dimension()
        26 -> dimension()
        27 -> dimension()
        28 -> runAction()
        else -> title()
    }

    /**
     * From invoke only kinds 3, 4 and 5 arrive here; 3 and 4 name their activity types, and 5,
     * like any other kind, treats target as SingleVideoActivity.
     */
    fun createScope(): org.koin.core.module.Module =
        module(moduleDeclaration = when (kind) {
            3 -> ScopeModule((target as CydaVikVideoListActivity).scopeId, 5)
            4 -> ScopeModule((target as SearchHashtagVideoListActivity).scopeId, 7)
            else -> ScopeModule((target as SingleVideoActivity).scopeId, 9)
        })

    /**
     * Kind 2 reads the intent's named extra and falls back to the activity's defaultName when it
     * is absent.
     */
    fun title(): String = when (kind) {
        2 -> {
            val activity = target as VideoListActivity
            activity.intent.getStringExtra("named") ?: activity.defaultName
        }
        else -> (target as HashTagViewHolder).requireContext().getString(R.string.posts)
    }

    /**
     * Both variants compare the cached profile id with the view model's profileId to choose
     * between own-account and other-profile wording; kind 16 covers followers, and the else
     * branch, reached from kind 18, covers followings.
     */
    fun emptyMessages(): List<*> = when (kind) {
        16 -> {
            val viewModel = target as FollowersViewModel
            if (viewModel.authLocalRepository.getCachingProfileId() == viewModel.profileId) EmptyStateMessages.of(R.string.no_one_follow_my_account)
            else EmptyStateMessages.of(R.string.other_profile_follower_list_not_have_followers)
        }
        else -> {
            val viewModel = target as FollowingsViewModel
            if (viewModel.authLocalRepository.getCachingProfileId() == viewModel.profileId) EmptyStateMessages.of(R.string.my_account_no_one_following)
            else EmptyStateMessages.of(R.string.other_profile_following_list_not_following_anyone)
        }
    }

    /**
     * Three of the variants turn a dimension resource into pixels with the context of the target's
     * view or adapter; kind 26 derives its value from a thumbnail width instead.
     */
    fun dimension(): Int = when (kind) {
        11 -> CoroutineLauncher.dimenToPixels(
            R.dimen.dp6,
            (target as BannerSliderHolder).binding.container.context
        )
        25 -> CoroutineLauncher.dimenToPixels(
            R.dimen.ve_gallery_album_image_size,
            (target as AlbumAdapter).context
        )
        // Integer math keeps a 16:9 ratio: a width of 100 gives 1600 / 9 = 177, the remainder
        // dropped.
        26 -> (target as MediaAdapter).thumbWidth.value * 16 / 9
        else -> CoroutineLauncher.dimenToPixels(
            R.dimen.ve_music_small_image_size,
            (target as ProgressSoundViewHolder).binding.container.context
        )
    }

    /**
     * Performs a side effect and returns Unit: kind 6 toggles the player's volume, kind 24 starts
     * a postponed transition, and every other kind, from invoke only 28, marks the sound as
     * favorite.
     */
    fun runAction() {
        when (kind) {
            6 -> {
                val holder = target as FeedItemViewHolder
                // The holder's listener has to be a FeedFragment; the player is taken from its
                // presenter.
                val feed = (holder.listener as FeedFragment<*>).presenter
                val player = feed.player
                // Toggles between 0 and 1: any positive volume becomes 0, and anything else becomes 1.
                if (player.volume > 0.0f) {
                    player.volume = 0.0f
                } else {
                    player.volume = 1.0f
                }
            }
            // ViewBindingAdapters.isEnabled is shared state, so clearing it before starting the
            // transition makes later calls skip it until something sets the flag again.
            24 -> if (ViewBindingAdapters.isEnabled) {
                ViewBindingAdapters.isEnabled = false
                (target as androidx.fragment.app.Fragment).startPostponedEnterTransition()
            }
            else -> (target as SoundDetailBinding).setFavorite(true)
        }
    }
}
