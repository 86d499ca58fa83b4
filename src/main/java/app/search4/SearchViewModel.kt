package app.search4

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.prefs2.AuthLocalRepo
import app.channel.ProfileStatusFlow
import q9.launchJob
import extensions.launchTask
import app.loadmore.EmptyUsers
import app.profile.follow.GetFollowings
import app.usersearch.SearchUser
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.model.Profile
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Search screen state: keyword, results, selection, loading and error, driven by LoadMoreEvent.
 */
class SearchViewModel constructor(
    val searchUser: SearchUser,
    private val authLocalRepo: AuthLocalRepo,
    private val getFollowings: GetFollowings,
    val checkingChannel: ProfileStatusFlow
) : BaseViewModel<LoadMoreEvent>() {

    private var mainJob: Job? = null
    private var collectJob: Job? = null

    private val keywordState = MutableStateFlow("")
    private val users = MutableStateFlow(EmptyUsers)

    private val selectedProfile = MutableStateFlow<Profile?>(null)
    private val channels = MutableStateFlow(emptyList<Profile>())
    private val selectedUser = MutableStateFlow<Profile?>(null)


    private val loading = MutableStateFlow(false)
    private val errorState = MutableStateFlow<Throwable?>(null)
    private val errorFlow = errorState.asLiveData()



    override fun onStart() {
        // Cancels the previous combine job so repeated onStart calls keep one collector running.
        collectJob?.cancel()
        collectJob = launchJob {
            ChatCombineJob()
        }
        launchTask {
            ChatCollectJob()
        }
        viewModelScope.launch {
            // Loads the first page of followings when the screen starts.
            ChatProfileLoadJob(1)
        }
    }

    override suspend fun onEvent(event: LoadMoreEvent) {
        when (event) {
            is OnKeywordChange -> {
                // A null keyword is stored as an empty string, so the keyword state is never null.
                keywordState.value = event.keyword ?: ""
            }

            is OnSelectUser -> {
                // Selecting the already selected user clears the selection, so a repeat tap
                // toggles it off.
                if (selectedUser.value?.id == event.profile.id)
                    selectedUser.value = null
                else selectedUser.value = event.profile
            }

            is LoadMoreFollowings -> {
                // Each page request starts its own coroutine, so several page loads can run at
                // once.
                viewModelScope.launch {
                    ChatProfileLoadJob(event.pageNo)
                }
            }
            is CheckProfile -> {
                launchTask {
                    CheckProfileJob(event.profile, this@SearchViewModel)
                }
            }
        }
    }
}
