package app.profile2

import auth.AuthLocalRepo
import q9.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import feed.AppViewModel
import app.profile.follow.GetProfileInfoUseCase
import app.viewmodel.BaseViewModel

/**
 * Holds the profile state for the profile screen, filled from the use case's flow and replaceable
 * from the locally stored personal profile.
 */
class ProfileViewModel(
   private val getProfileInfoUseCase: GetProfileInfoUseCase,
   private val appViewModel: AppViewModel,
   private val authLocalRepo: AuthLocalRepo

) : BaseViewModel<LinksAction>(0) {
   /**
    * Stays null until the first profile arrives, so observers must handle a missing state.
    */
   private val stateFlow = MutableStateFlow<ProfileListState?>(null)
   val state = stateFlow.asStateFlow()
   var loadingCount: Int = 0
   var retryCount: Int = 0

   override fun onStart() {
      launch {
         getProfileInfoUseCase().collect { profile ->
            stateFlow.value = profile
         }
      }
   }

   override suspend fun handleAction(action: LinksAction) {
      when(action) {
         is RefreshProfile -> {
            launch {
               // Counts refresh requests; each one starts a new collector alongside any still
               // running from earlier.
               retryCount++
               getProfileInfoUseCase().collect { profile ->
                  stateFlow.value = profile
               }
            }
         }
         is ReloadFromLocalPersonalProfile -> {
            launch {
               // Replaces whatever the remote flow last emitted with the stored personal profile.
               stateFlow.value = authLocalRepo.getPersonalProfile()
            }
         }
      }
   }



}
