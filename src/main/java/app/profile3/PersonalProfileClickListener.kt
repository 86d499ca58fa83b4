/*
 * Routes clicks on the personal profile screen to their actions by a fixed index. Each action runs
 * with the fragment as receiver, so the fragment's context, view model and binding are in scope.
 * Indexes 0, 2 and 8 launch an activity, and 1 closes the header panel. Indexes 3, 4, 5 and the
 * fallback hand off to NavigationHelpers, while 6 and 7 open the edit flow. Branches 3, 8 and the
 * fallback first record a tracking event carrying the cached profile id.
 */
package app.profile3

import android.content.Intent
import android.view.View
import app.actions2.ForceClosePanel
import event.ProfileUnfollowEvent as ProfileScreenEvent
import event.ProfileUnfollowEvent
import app.helpers.LazyValues
import app.feed3.viewModel
import app.navigation.IntentSetup
import app.tracking.EventTracker
import com.bumptech.glide.NavigationHelpers
import com.bumptech.glide.ViewHelpers
import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity
import io.ixteto.ui.v2.inbox.main.InboxMainActivity
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment

class PersonalProfileClickListener(
    private val fragment: PersonalProfileMainFragment,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        with(fragment) {
            when (index) {
                0 -> {
                    val intent = Intent(requireContext(), ChatChannelsActivity::class.java)
                    // Each launched intent gets the shared extras and then the shared flags before
                    // it starts.
                    IntentSetup.EXTRAS.invoke(intent)
                    IntentSetup.FLAGS.invoke(intent)
                    startActivityForResult(intent, -1, null)
                }
                1 -> {
                    // ForceClosePanel makes the view model mark the panel closed for the rest of
                    // its life, which turns on isScrollLocked and isTooltipDismissed; the header
                    // then fades out.
                    viewModel.sendIntent(ForceClosePanel.INSTANCE)
                    ViewHelpers.fadeOut(binding.headerViewModel.root, 0L, true, null, 11)
                }
                2 -> {
                    val intent = Intent(requireContext(), InboxMainActivity::class.java)
                    IntentSetup.EXTRAS.invoke(intent)
                    IntentSetup.FLAGS.invoke(intent)
                    startActivityForResult(intent, -1, null)
                }
                3 -> {
                    EventTracker.trackEvent(ProfileScreenEvent(viewModel.authLocalRepo.cachingProfileId, 21))
                    NavigationHelpers.openSettings(this)
                }
                4 -> {
                    NavigationHelpers.openLinkProviderSelect(this)
                }
                5 -> {
                    // Looks only at the first tab's loaded feed items (position 0 of
                    // ProfileTabsAdapter) for the first one flagged isViolation. If the items are
                    // not loaded or none is flagged, the click does nothing.
                    val feedEntity = (pagerAdapter.value as ProfileTabsAdapter).fragments[0].viewModel.feedItems.value?.firstOrNull {
                        it.isViolation
                    }
                    if (feedEntity != null) {
                        NavigationHelpers.openViolation(this, feedEntity)
                    }
                }
                6 -> {
                    // Indexes 6 and 7 differ only in the last argument, false here and true below.
                    // A missing profile passes an empty nickname.
                    LazyValues.openEdit(
                        this,
                        viewModel.authLocalRepo.cachingProfileId,
                        viewModel.getProfile()?.nickname.orEmpty(),
                        false
                    )
                }
                7 -> {
                    LazyValues.openEdit(
                        this,
                        viewModel.authLocalRepo.cachingProfileId,
                        viewModel.getProfile()?.nickname.orEmpty(),
                        true
                    )
                }
                8 -> {
                    EventTracker.trackEvent(ProfileUnfollowEvent(viewModel.authLocalRepo.cachingProfileId, 11))
                    val intent = Intent(requireContext(), EditProfileMainActivity::class.java)
                    IntentSetup.EXTRAS.invoke(intent)
                    IntentSetup.FLAGS.invoke(intent)
                    startActivityForResult(intent, -1, null)
                }
                else -> {
                    // The fallback covers every index above 8 and any negative one. Its event also
                    // carries the app's balances (empty when unset) and the cached profile's earn
                    // types, each passed through LazyValues and possibly null.
                    EventTracker.trackEvent(
                        ProfileUnfollowEvent(
                            viewModel.authLocalRepo.cachingProfileId,
                            9,
                            appViewModel().balances.value.orEmpty(),
                            LazyValues.getNameOrNull(viewModel.authLocalRepo.cachingMyProfile?.watchToEarnType),
                            LazyValues.getTypeOrNull(viewModel.authLocalRepo.cachingMyProfile?.createToEarnType)
                        )
                    )
                    NavigationHelpers.openWallet(this)
                }
            }
        }
    }
}
