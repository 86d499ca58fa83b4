/*
 * Holds one profile in a StateFlow for the follow screen and its collectors. On start and on
 * RefreshProfile, the profile is loaded for profileId through GetProfileInfoUseCase.
 * ReloadFromLocalPersonalProfile replaces it with the cached own profile from AuthLocalRepo.
 */
package app.profile2

import app.prefs2.AuthLocalRepo
import app.profile.follow.ProfileIdParamsB
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import q9.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import feed.AppViewModel
import app.profile.follow.GetProfileInfoUseCase
import app.viewmodel.BaseViewModel

class ProfileViewModel(
   private val getProfileInfoUseCase: GetProfileInfoUseCase,
   val appViewModel: AppViewModel,
   val authLocalRepo: AuthLocalRepo

) : BaseViewModel<ProfileAction>(0) {
   /**
    * Stays null until the first successful load or cache read.
    */
   val profileFlow = MutableStateFlow<Profile?>(null)
   val state = profileFlow.asStateFlow()
   var loadingCount: Int = 0
   var retryCount: Int = 0

   override fun onStart() {
      launch {
         // profileId is read when the request is built, so set it before initialize. Only Success
         // results update the flow; other results leave the last profile in place.
         getProfileInfoUseCase(ProfileIdParamsB(profileId)).collect { result ->
            if (result is BaseResult.Success) profileFlow.value = result.data as Profile
         }
      }
   }

   override suspend fun handleAction(action: ProfileAction) {
      when(action) {
         is RefreshProfile -> {
            launch {
               // Counts refresh requests. It goes up before the request runs, whether or not the
               // request succeeds.
               retryCount++
               getProfileInfoUseCase(ProfileIdParamsB(profileId)).collect { result ->
                  if (result is BaseResult.Success) profileFlow.value = result.data as Profile
               }
            }
         }
         is ReloadFromLocalPersonalProfile -> {
            launch {
               // Takes the cache's value as is, replacing any profile that was loaded remotely.
               profileFlow.value = authLocalRepo.getCachingMyProfile()
            }
         }
      }
   }

   // What the follow screen and its collectors call the view model's parts by.

   /** The profile whose followers and followings are shown. */
   var profileId: Int = 0

   /** The tab the screen opens on: 0 followers, 1 followings. */
   var tabIndex: Int = 0

   val profileState get() = state

   val profileInfoUseCase: GetProfileInfoUseCase get() = getProfileInfoUseCase

   fun initialize() = start()

   fun dispatch(action: ProfileAction) = sendIntent(action)
}
