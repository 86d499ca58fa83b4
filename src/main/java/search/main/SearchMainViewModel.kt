/*
 * Holds the search main screen's recommended keywords and routes its actions. onStart sends two
 * actions, and processIntent launches, for each listed action, the coroutine class that runs the
 * matching use case.
 */
package search.main

import app.prefs2.AuthLocalRepo
import app.util2.CoroutineLauncher
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.model.Keyword
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import usecase.GetRecommendedSearchKeywordsUseCase
import app.editor.engine.SearchPickSaver
import app.editor.engine.SearchPickStatusFlow

class SearchMainViewModel internal constructor(
    val authLocalRepo: AuthLocalRepo,
    val getRecommendedSearchKeywordsUseCase: GetRecommendedSearchKeywordsUseCase,
    val isShowSearchOnBoardingUseCase: SearchPickStatusFlow,
    internal val alreadyShowSearchOnBoardingUseCase: SearchPickSaver
) : BaseViewModel<OnBoardingAction>(0) {
    /**
     * Starts as an empty list, so any reader before the keywords load, such as the browser extras,
     * gets an empty list.
     */
    val recommendedKeywordsFlow: MutableStateFlow<List<Keyword>> = MutableStateFlow(emptyList())
    /**
     * Read-only view of recommendedKeywordsFlow that the title switcher observes. Being a
     * StateFlow, it emits the current list first and skips a value equal to the last one.
     */
    val observableState = recommendedKeywordsFlow.asStateFlow()

    override fun onStart() {
        // The keyword request is sent before the on-boarding check.
        sendIntent(GetRecommendedKeywordsState.INSTANCE)
        sendIntent(CheckShowOnBoardingState.INSTANCE)
    }

    override suspend fun processIntent(intent: OnBoardingAction) {
        // Each listed action maps to one coroutine class started through CoroutineLauncher; any
        // other action does nothing here.
        when (intent) {
            is GetRecommendedKeywordsState -> CoroutineLauncher.launchInScopeFirst(this) {
                RecommendedKeywordsCoroutine(this@SearchMainViewModel).invoke()
            }

            is CheckShowOnBoardingState -> CoroutineLauncher.launchInScopeFirst(this) {
                PagerRefreshCollector(this@SearchMainViewModel).invoke()
            }

            is AlreadyShowOnBoardingState ->
                CoroutineLauncher.launchInScopeFirst(this) { AlreadyShownCheckCoroutine(this@SearchMainViewModel).invoke() }
        }
    }

    /** The use case that tells whether the on-boarding is to be shown ([refreshPager]). */
    val pagerEvents get() = isShowSearchOnBoardingUseCase

    /** The screen's effects, such as [ShowOnBoardingState]. */
    val effects get() = effectFlow

    /** The search screen's refresh that the celeb pick page reloads its shown tab on. */
    val refreshEvent = kotlinx.coroutines.flow.MutableSharedFlow<Unit>()

    /**
     * Starts false, and nothing in this class changes it.
     */
    val loading = MutableStateFlow(false)

    /** Sends [effect] to the screen. */
    fun dispatch(effect: DeleteFollowParams) = sendEffect(effect)
}
