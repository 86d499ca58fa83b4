/*
 * Sends each element of a collected flow to one screen, view model or callback, chosen by the
 * integer type given at construction. The target is cast to the class that type expects. Type 0
 * forwards a field change to a data binding through its weak listener. Follow events, list updates
 * and position events go to private helpers, which switch on type again, so those branches must
 * stay in step with emit. Any type not listed sends the element into a ProducerScope channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.databinding

import account.AccountListFragment
import account.AccountProfileFragment
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding.AbstractCameraRecordBinding
import app.binding.PrivacySettingsBindingBase
import app.binding.ProfileAvatarBinding
import app.binding.VideoListBindingBase
import app.binding.ViewerPagerBinding
import app.video.BitmapResult
import caching.CachingRepositoryImpl
import collection.ProfileCollectionViewModel
import app.util2.CoroutineLauncher
import app.profile.flow.FollowToggleCollector
import gallery.picker.GalleryPickerFragment
import gallery.picker.GalleryViewModel
import app.gallery.ui.AlbumItem
import app.gallery.ui.MediaItem
import intent.ToggleIntent
import io.ixteto.core.data.model.FollowEntity
import io.ixteto.core.data.model.GalleryAlbum
import io.ixteto.core.data.model.GalleryMedia
import io.ixteto.core.data.model.Profile
import io.ixteto.ui.fragments.setting.account.block.BlockFragment
import io.ixteto.ui.fragments.setting.help.qna.QnaFragment
import io.ixteto.ui.fragments.setting.privacy.PrivacySettingFragment
import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment
import io.ixteto.ui.v2.feed.other_video_list.single.SingleVideoActivity
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
import io.ixteto.ui.ve.camera.main.VECameraActivity
import kotlin.jvm.internal.ValueConversions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch
import app.feed.likedprofiles.LikedProfilesViewModel
import app.login.phone.LoginPhoneViewModel
import app.login.phone.PhoneCodeSentEffect
import app.profile.flow.ProfileFollowViewModel
import profilegrid.ProfileGridViewModel
import publicprofiles.PublicProfilesViewModel
import search.main.SearchMainViewModel
import search.main.ShowOnBoardingState
import app.effects.SoundPresenceResult
import taggedprofiles.TaggedProfilesViewModel
import app.upload3.UploadRepository
import util.FlowExtensions
import videogrid.GridViewModel
import app.feed.action.Refresh
import app.video.list.VideoListActivity
import app.viewmodel.BaseViewModel

/**
 * The runtime classes of target and of each element must match what type expects, or the cast in
 * emit throws ClassCastException when that element arrives.
 */
class FlowCollectorAdapter(private val target: Any, private val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {

            // The binder is held weakly. Once it has been cleared, the listener unregisters and no
            // change is reported. The emitted element is not passed on: the binding receives
            // listener.target and the listener's field id.
            0 -> {
                val listener = (target as WeakLifecycleObserver).listener
                val binder = listener.get()
                if (binder == null) {
                    listener.unregister()
                }
                binder?.handleFieldChange(listener.mLocalFieldId, 0, listener.target)
            }

            // Types 1, 2, 13 and 14 go to onFollowChanged. Types 1, 2 and 13 have their own
            // branches there, and 14 takes its else branch to PublicProfilesViewModel.
            1 -> onFollowChanged(value as FollowEntity)
            2 -> onFollowChanged(value as FollowEntity)
            3 -> {
                val target = target as ProfileFollowViewModel
                // The pair is posted as-is, with no check on what its two parts hold.
                target.followEvent.post(value as Pair<*, *>)
            }

            // Types 4, 6, 7, 9, 10, 18, 20 and 21 go to onListChanged. Type 21 lands in its else
            // branch, which feeds gallery media.
            4 -> onListChanged(value as List<Object>)
            5 -> {
                // A null profile still puts null under the key and skips the avatar update. A
                // non-null one does both.
                val p = value as Profile?
                val fragment = target as AccountProfileFragment
                fragment.viewModel.savedState.put(p?.id, "profileId") // Sends the profile id to the ViewModel's state.
                if (p != null) {
                    (fragment.binding!! as ProfileAvatarBinding).setProfile(p)
                }
            }

            6 -> {
                onListChanged(value as List<Object>)
            }
            7 -> {
                onListChanged(value as List<Object>)
            }

            8 -> {
                // The privacy switch in the binding takes the emitted value, whether true or
                // false.
                val checkedState = value as Boolean
                val fragment = target as PrivacySettingFragment
                (fragment.binding!! as PrivacySettingsBindingBase).setChecked(checkedState)
            }

            9 -> {
                onListChanged(value as List<Object>)
            }
            10 -> {
                onListChanged(value as List<Object>)
            }
            11 -> {
                // The cast only confirms the element is a Boolean. The code-sent effect is
                // dispatched for both true and false.
                value as Boolean
                (target as LoginPhoneViewModel).dispatch(PhoneCodeSentEffect)
            }
            12 -> {
                // Onboarding is shown only on true; false elements are ignored.
                if (value as Boolean) {
                    (target as SearchMainViewModel).dispatch(ShowOnBoardingState)
                }
            }

            13 -> {
                onFollowChanged(value as FollowEntity)
            }
            14 -> {
                onFollowChanged(value as FollowEntity)
            }
            15 -> {
                // Types 15 and 16 go to onSuspendedEvent, where 16 takes the else branch.
                onSuspendedEvent((value as Int))
            }
            16 -> {
                onSuspendedEvent((value as Int))
            }
            17 ->{
                // The whole list of ids is posted, replacing rather than merging with earlier
                // ones.
                val v = value as List<Long>
                (target as FollowToggleCollector).items.post(v)
            }
            18 -> { onListChanged(value as List<Object>) }
            19 ->{
                // Only the wrapped value is stored on the activity, not the result object.
                val v = (value as SoundPresenceResult)
                (target as VideoListActivity).soundPresence = v.value
            }
            20 -> { onListChanged(value as List<Object>) }
            21 -> { onListChanged(value as List<Object>) }
            // Each Boolean is wrapped in a new ToggleIntent before dispatch.
            22 -> { (target as BaseViewModel).dispatch(ToggleIntent(value as Boolean)) }
            // Only the bitmap is posted; the rest of the result is dropped.
            23 -> { (target as UploadRepository).bitmapState.post((value as BitmapResult).bitmap) }
            // Any caller-supplied function can serve as target. It receives each element
            // unchanged, including null.
            24 -> { (target as Function1<Any?, Unit>).invoke(value) }

            // NULL is the coroutines library's marker for a null element.
            else -> (target as ProducerScope<Any>).send(value ?: NULL)
        }

    }

    /**
     * Type 15 sends Refresh only when the emitted position equals the view model's current
     * position and is not 0. For example, current position 2 with value 2 refreshes, while value 0
     * never does.
     */
    private suspend fun onSuspendedEvent(value: Int) {
        when(type){
            15->{
                val fragment = target as OtherProfileFragment
                if(value == fragment.viewModel.currentPosition && value != 0) {
                    fragment.viewModel.sendIntent(Refresh)
                }
            }
            else ->{
                // Every type other than 15 is treated as a ProfileGridViewModel here; emit only
                // routes 16 to this branch.
                val viewModel: GridViewModel = target as ProfileGridViewModel
                FlowExtensions.updatePosition(viewModel, viewModel.positionState, value)
            }
        }
    }

    /**
     * Each branch reads the entity's fields into locals before launching. The coroutine therefore
     * works with the values as they were at emission.
     */
    private fun onFollowChanged(value: FollowEntity) {
        when (type) {
            1 -> {
                val targetLikedHandler = target as LikedProfilesViewModel
                val profileIdLikedHandler = value.profileId
                val isRequestLikedHandler = value.isRequest
                val isAcceptLikedHandler = value.isAccept

                // The work is launched in viewModelScope, so it is cancelled when the view model
                // is cleared.
                targetLikedHandler.viewModelScope.launch {
                    targetLikedHandler.sendLikedProfileUpdate(
                        isRequestLikedHandler,
                        isAcceptLikedHandler,
                        profileIdLikedHandler
                    )
                }

            }

            2 -> {
                val targetTaggedHandler = target as TaggedProfilesViewModel
                val profileIdTaggedHandler = value.profileId
                val isRequestTaggedHandler = value.isRequest
                val isAcceptTaggedHandler = value.isAccept

                CoroutineLauncher.launchInScope(targetTaggedHandler) {
                    targetTaggedHandler.updateTaggedProfiles(
                        isRequestTaggedHandler,
                        isAcceptTaggedHandler,
                        profileIdTaggedHandler
                    )
                }

            }

            13 -> {
                val targetAllCollectionHandler = target as ProfileCollectionViewModel
                val cachingRepository = targetAllCollectionHandler.cachingRepository as CachingRepositoryImpl
                // A reload happens only when the view model's collection id equals the cached
                // profile id and this is the first trigger. For a public profile, a request
                // reloads after follow, and anything else reloads after unfollow. For a private
                // profile, a non-request not caused by a delete reloads after unfollow, and an
                // accepted request reloads after follow. For example, a private profile with
                // isRequest true and isAccept false reloads nothing.
                if (targetAllCollectionHandler.getAllCollectionId == cachingRepository.cachingProfileId && value.isFirstTrigger) {
                    if (value.isPublic) {
                        if (value.isRequest) {
                            if (targetAllCollectionHandler.getAllCollectionId == cachingRepository.cachingProfileId) {
                                CoroutineLauncher.launchInScopeFirst(targetAllCollectionHandler) {
                                    targetAllCollectionHandler.reloadAfterFollow()
                                }
                            }
                        } else {
                            if (targetAllCollectionHandler.getAllCollectionId == cachingRepository.cachingProfileId) {
                                CoroutineLauncher.launchInScopeFirst(targetAllCollectionHandler) {
                                    targetAllCollectionHandler.reloadAfterUnfollow()
                                }
                            }
                        }

                    } else {
                        if (!value.isRequest && !value.isFromDeleteFollow) {
                            if (targetAllCollectionHandler.getAllCollectionId == cachingRepository.cachingProfileId) {
                                CoroutineLauncher.launchInScopeFirst(targetAllCollectionHandler) {
                                    targetAllCollectionHandler.reloadAfterUnfollow()
                                }
                            }
                        } else {
                            if (value.isRequest && value.isAccept && targetAllCollectionHandler.getAllCollectionId == cachingRepository.cachingProfileId) {
                                CoroutineLauncher.launchInScopeFirst(targetAllCollectionHandler) {
                                    targetAllCollectionHandler.reloadAfterFollow()
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // This call takes profileId first, unlike the calls in branches 1 and 2.
                val targetPublicProfilesHandler = target as PublicProfilesViewModel
                val profileIdPublicProfilesHandler = value.profileId
                val isRequestPublicProfilesHandler = value.isRequest
                val isAcceptPublicProfilesHandler = value.isAccept

                CoroutineLauncher.launchInScopeSecond(targetPublicProfilesHandler) {
                    targetPublicProfilesHandler.updateFollowState(
                        profileIdPublicProfilesHandler,
                        isRequestPublicProfilesHandler,
                        isAcceptPublicProfilesHandler
                    )
                }

            }
        }
    }

    /**
     * An empty list still reaches the adapters of types 4, 6, 9 and 20 and clears their rows;
     * types 7 and 10 ignore it.
     */
    private suspend fun onListChanged(value: List<Object>) {
        when (type) {
            // An empty list clears the rows, as type 6 below does: the last blocked account is gone.
            4 -> {
                val fragment = target as BlockFragment
                fragment.adapter.value.update(value, null)
            }

            6 -> {
                val fragment = target as AccountListFragment
                fragment.adapter.value.update(value, null)
            }

            // An empty list leaves the current Q&A rows in place.
            7 -> if (value.isNotEmpty()) {
                val fragment = target as QnaFragment
                fragment.adapter.value.update(value, null)
            }

            9 -> {
                val fragment = target as VideoListFragment
                // resetPending is consumed once. The first list after it is set resets viewModel2
                // before the header items are submitted, and later lists skip the reset. The
                // shimmer is hidden after every list.
                if(fragment.viewModel.resetPending){
                    fragment.viewModel.resetPending = false
                    fragment.viewModel2.reset()
                }
                fragment.headerAdapter.submitItems(value, null)
                fragment.showShimmer(false)
            }
            10 -> {
                // A non-empty list hides the pager in the hosted VideoListFragment. Any exception
                // here, including the one thrown when that fragment's binding is null, is
                // swallowed.
                if (value.isNotEmpty()) {
                    val singleActivity = target as SingleVideoActivity
                    val binding = singleActivity.binding as VideoListBindingBase
                    val fragment = binding.fragmentContainer.getFragment<VideoListFragment>()
                    try {
                        (fragment.binding!! as ViewerPagerBinding).setVisible(false)
                    } catch (_: Exception) {}
                }
            }

            18 -> {
                val activity = target as VECameraActivity
                val binding = activity.binding as AbstractCameraRecordBinding
                // runCatching swallows any exception, so steps after a failing one are not applied
                // for that element.
                runCatching {
                    activity.updateControlVisibility(value)
                    activity.updateDurationText(ValueConversions.convert(activity.viewModel2.recordedSegments()))

                    // restoreSegments is consumed once. The flag is cleared right away, while
                    // handleSegments runs later on the main dispatcher.
                    if (activity.viewModel2.restoreSegments) {
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            activity.handleSegments(value)
                        }
                        activity.viewModel2.restoreSegments = false
                    }
                    // With a recorded duration of 0 or less, the gallery button is hidden and all
                    // three animations are set to 0.5 alpha. Any positive duration shows the
                    // button and sets them to 1.0.
                    binding.galleryButton.visibility = if (activity.viewModel2.recordedDuration() <= 0L) View.GONE else View.VISIBLE
                    val animationEnable = if (activity.viewModel2.recordedDuration() > 0L) 1.0f else 0.5f
                    val binding2 = activity.binding as AbstractCameraRecordBinding
                    binding2.recordAnimation.alpha = animationEnable
                    binding2.focusAnimation.alpha = animationEnable
                    binding2.countdownAnimation.alpha = animationEnable
                    activity.updatePreviewThumbnail()
                }
            }

            //for gallery
            20 -> {
                val fragment = target as GalleryPickerFragment
                // Each album is wrapped with its list index as a string id, so the first album
                // gets "0".
                fragment.albumAdapter.value.update(value.mapIndexed { index, t ->
                    AlbumItem(
                        "$index",
                        t as GalleryAlbum
                    )
                }, null)
            }

            else -> {
                // Media items get index ids the same way and are emitted to mediaSource, tagged
                // for logging.
                val mediaItemsSource = (target as GalleryViewModel).mediaSource
                val mediaItems = value.mapIndexed { i, g -> MediaItem("$i", g as GalleryMedia) }
                FlowExtensions.emitLogged(mediaItemsSource, mediaItems, "GalleryViewModel")
            }
        }
    }
}
