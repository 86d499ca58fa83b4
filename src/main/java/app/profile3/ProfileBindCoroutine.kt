/*
 * Copies a Profile into the fragment's binding: privacy flag, drawer title, counts, introduce text
 * and one link view per URL, then passes the name to the fragment. The same binding object is cast
 * to both ProfileBinding2 and MainScreenBinding, so it has to implement both or the call throws
 * ClassCastException.
 */
package app.profile3

import app.binding.MainScreenBinding
import app.binding.ProfileBinding2
import io.ixteto.core.data.model.Profile
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import app.runnable.IntroduceObserver
import app.ui.ViewBindingAdapters

class ProfileBindCoroutine(
    private val fragment: PersonalProfileMainFragment
) {
    suspend operator fun invoke(profile: Profile) {
        (fragment.binding as ProfileBinding2).apply {
            isPrivate = !profile.isPublic
        }
        (fragment.binding as MainScreenBinding).apply {
            drawerViewModel.setTitle(profile.nickname)
            // An introduce that is blank or only whitespace counts as absent.
            hasIntroduce = profile.introduce.isNotBlank()
            feedCount = profile.feedCount
            followerCount = profile.followerCount
            followingCount = profile.followingCount
            createToEarnType = profile.createToEarnType
            toolbarViewModel.introduceField.observe(
                profile.introduce,
                IntroduceObserver(this, 23)
            )
        }
        fragment.updateProfileName(profile.name)
        if (profile.linkUrl.isNotEmpty()) {
            (fragment.binding as MainScreenBinding).hasLink = true
            (fragment.binding as MainScreenBinding).let {
                val linkContainer = it.toolbarViewModel.linkContainer
                // Clearing first keeps repeated binds from stacking duplicate link views, so each
                // URL ends up with exactly one view.
                linkContainer.removeAllViews()
                profile.linkUrl.forEach { url ->
                    linkContainer.addView(
                        ViewBindingAdapters.createLinkView(
                            context = fragment.requireContext(),
                            link = url,
                            onLinkClick = ProfileActionHandler(fragment, 0)
                        )
                    )
                }
            }
        } else {
            (fragment.binding as MainScreenBinding).hasLink = false
        }
    }
}
