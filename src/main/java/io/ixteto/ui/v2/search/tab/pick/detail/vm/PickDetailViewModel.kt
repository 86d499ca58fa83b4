package io.ixteto.ui.v2.search.tab.pick.detail.vm

import androidx.fragment.app.c0_2
import app.editor.engine.ValbeTorUseCase
import app.ui.listener.ClickHandler
import app.viewmodel.BaseViewModel
import caching.prefs.SettingLocalRepository
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.launch
import io.ixteto.data.repo.auth.SuccessDispatcher
import pickdetail.LoadGuideIntent
import pickdetail.LoadNextPage
import pickdetail.PickDetailIntent
import pickdetail.RefreshIntent
import viewutil.ViewBindingAdapters

/**
 * Handles paging refreshes and loading the guide feed id for the pick detail screen.
 */
class PickDetailViewModel(
    private val getValbeTorUseCase: ValbeTorUseCase,
    private val settingLocalRepo: SettingLocalRepository
) : BaseViewModel<PickDetailIntent>(0) {

    var focusDate: String? = null

    /** The vote the history list scrolls to once it is loaded (IntroduceObserver 21 clears it): the focus date's row id. */
    var pendingPickId: String?
        get() = focusDate
        set(value) { focusDate = value }

    init {
        // The init block runs before the page and pageSize initializers below. Anything start()
        // reads from them synchronously still sees 0.
        start()
    }

    private var page = 1
    private val pageSize = 30

    override suspend fun processIntent(intent: PickDetailIntent) {
        when (intent) {
            RefreshIntent -> {
                // A page of -1 stops further loading, and later refresh intents are ignored.
                if (page == -1) {
                    return
                } else {
                    // Loading runs in viewModelScope, so it is cancelled when the view model is
                    // cleared.
                    ViewBindingAdapters.viewModelScope(this).launch(block = LoadNextPage(this, null))
                }
            }

            LoadGuideIntent -> {
                refresh()

                val isDev = false
                val database: FirebaseDatabase = FirebaseDatabase.getInstance(firebaseDBurl(isDev))

                val lang = settingLocalRepo.cachingLanguageHeader
                // The path ends in the cached language header, so each language has its own
                // guideFeedId entry.
                val guideFeedRef = database.getReference("config").child("celpick").child("guideFeedId").child(lang)

                // The read is one-shot. The complete listener runs after either the success or the
                // failure listener.
                guideFeedRef.get()
                    .addOnSuccessListener(SuccessDispatcher(3, ClickHandler(this, 28)))
                    .addOnFailureListener(c0_2(this, 2))
                    .addOnCompleteListener(c0_2(this, 4) as com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.database.DataSnapshot>)
            }
        }
    }

    private external fun firebaseDBurl(isDev: Boolean): String

    /** The guide's state (pickaction.PickIndex: the guide feed id read above), for the guide screen. */
    fun setState(state: app.viewmodel.BaseState) {
        stateFlow.value = state
    }

    /** The user's votes loaded so far (the history tab's rows), page by page. */
    val voteHistory = kotlinx.coroutines.flow.MutableStateFlow<List<io.ixteto.core.data.model.ValbeTor>>(emptyList())

    /**
     * Loads page [page] of the vote history (LoadNextPage): its votes are added to [voteHistory]; a
     * page shorter than [pageSize] is the last one, after which [page] is -1 and loading stops.
     */
    suspend fun loadNextPage() {
        if (page == -1) return
        getValbeTorUseCase(page).collect { result ->
            when (result) {
                is io.ixteto.core.data.model.BaseResult.Success -> {
                    voteHistory.value = voteHistory.value + result.data
                    page = if (result.data.size < pageSize) -1 else page + 1
                }
                is io.ixteto.core.data.model.BaseResult.Failure -> handleException(result.exception)
                else -> page = -1
            }
        }
    }
}
