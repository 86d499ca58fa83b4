package app.ui.listener

import app.main.ui.BaseBindingFragment
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import app.profile.ProfileActivity
import app.profile3.PersonalProfileViewModel
import app.search.browser3.SearchBrowserFragment
import feed.AppViewModel
import io.ixteto.ui.v2.editprofile.gender.EditProfileGenderActivity

// The targets' members under the names ClickHandler's cases read them by.

/** An edit profile screen's user repository: the personal profile view model (cached profile, signed-in user). */
internal val ProfileActivity<*, *>.userRepository: PersonalProfileViewModel
    get() = profileViewModel

/** A binding fragment's user repository: the app view model. */
internal val BaseBindingFragment<*>.userRepository: AppViewModel
    get() = getUserRepository()

internal val AppViewModel.authLocalRepo: AuthLocalRepo
    get() = authLocalRepository

internal fun EditProfileGenderActivity.getGenderFromId(id: Int): String = genderFromId(id)

/** The signed-in profile's id, as the local auth repository caches it. */
internal fun AuthLocalRepoImpl.profileId(): Int = getCachingProfileId()

/** The search results' session: the local auth repository. */
internal fun SearchBrowserFragment.userSession(): AuthLocalRepoImpl =
    getUserRepository().authLocalRepository as AuthLocalRepoImpl
