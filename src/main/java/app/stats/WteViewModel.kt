/*
 * Loads the user's watch-to-earn points: three use case flows are combined through
 * calculateMaxPoint into a pair kept in a state flow for the screen. Loading starts once, in init,
 * with loading and error reporting; intents trigger no work.
 */
package app.stats

import app.viewmodel.showLoading
import app.viewmodel.hideLoading
import app.viewmodel.showError
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.points.MaxWtePointCollector
import app.points.TodayWtePointCollector
import app.prefs2.AuthLocalRepo
import app.profile.follow.GetProfileInfoUseCase
import app.profile.follow.ProfileIdParamsB as ProfileIdParams
import io.ixteto.core.data.model.BaseResult
import app.viewmodel.BaseViewModel
import java.util.Objects

class WteViewModel(
    val getMaxWtePointPerLevelUseCase: MaxWtePointCollector,
    val getTodayWtePointUseCase: TodayWtePointCollector,
    val authLocalRepo: AuthLocalRepo,
    val getProfileInfoUseCase: GetProfileInfoUseCase,
) : BaseViewModel<Any>(0) {

    /**
     * Starts at 0.0 and 0 until the combined sources first produce a result.
     */
    val wteState = MutableStateFlow(Pair(0.0, 0))
    val wteStateFlow: StateFlow<Pair<Double, Int>> = wteState.asStateFlow()

    var progress = 0f

    init {
        // Runs in viewModelScope, so collection ends when the view model is cleared; the profile
        // id is read once here, and since onCompletion precedes catch, loading is hidden before an
        // error is shown.
        viewModelScope.launch {
            // combine waits until all three sources have emitted once; the profile gives the user's
            // watch-to-earn type, whose day maximum is shown.
            combine(
                getMaxWtePointPerLevelUseCase.invoke(Unit),
                getTodayWtePointUseCase.invoke(Unit),
                getProfileInfoUseCase.invoke(ProfileIdParams(authLocalRepo.cachingProfileId)),
            ) { maxPoint, todayPoint, profile ->
                // Today's points against the day's maximum of the user's watch-to-earn type (MaxPointCalculator).
                calculateMaxPoint(maxPoint as BaseResult<*>?, todayPoint as BaseResult<*>?, profile as BaseResult<*>?)
            }
                .onStart { showLoading() }
                .onCompletion { hideLoading() }
                .catch { showError(it) }
                .collect { wteState.value = it }
        }
    }

    override suspend fun processIntent(intent: Any) {
        // Only checks that the intent is non-null, throwing NullPointerException otherwise; no
        // intent changes state.
        Objects.requireNonNull(intent)
    }
}
