/*
 * Holds the level screen's state: the latest level info in a state flow and the job that loads it.
 * A GetInfo action cancels any running load and starts a new one whose values go to
 * LevelInfoCollector. An ApplyCreator action collects the application's results and hands each
 * success to the apply step. Other actions are ignored.
 */
package creator.level

import androidx.lifecycle.viewModelScope
import app.profile.follow.ApplyForCreatorUseCase
import app.profile.follow.ApplyForCreatorParams
import feed.FlowErrorAction
import app.feed8.LevelInfoHandler
import app.maintenance.MaintenanceDispatcherLambda
import app.util2.CoroutineLauncher
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.model.level.LevelInfoEntity
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class LevelViewModel(
    private val getLevelInfoUseCase: LevelInfoHandler,
    private val applyForCreatorUseCase: ApplyForCreatorUseCase
) : BaseViewModel<CreatorAction>(0) {

    /**
     * Kept so that a new GetInfo can cancel the previous load, leaving only one load writing the
     * flow.
     */
    private var collectJob: Job? = null

    private val _levelInfoFlow = MutableStateFlow<LevelInfoEntity?>(null)

    val levelInfoFlow = _levelInfoFlow.asStateFlow()

    /** Where the level info's loaders put the info they got (LevelRestrictionEmit). */
    val levelInfoUpdates: MutableStateFlow<LevelInfoEntity?> get() = _levelInfoFlow

    override suspend fun processIntent(action: CreatorAction) {
        if (action == GetInfo.INSTANCE) {
            collectJob?.cancel()
            collectJob = CoroutineLauncher.launchCollect(this) { val scope = this
                // RefreshSuspendLambda runs when collection starts, FlowErrorAction handles
                // upstream errors, and MaintenanceDispatcherLambda runs when the flow ends for any
                // reason.
                getLevelInfoUseCase.execute(Unit)
                    .onStart(RefreshSuspendLambda(this@LevelViewModel, null) as suspend FlowCollector<Nothing>.() -> Unit)
                    .catch(FlowErrorAction(16, null))
                    .onCompletion(MaintenanceDispatcherLambda(null, this@LevelViewModel, 4) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit)
                    .collect(LevelInfoCollector(scope, this@LevelViewModel))
            }
        } else if (action == ApplyCreator.INSTANCE) {
            viewModelScope.launch {
                handleApplyCreator()
            }
        }
    }

    private suspend fun handleApplyCreator() {
        // Gọi use case để thực hiện request
        applyForCreatorUseCase.execute(ApplyForCreatorParams).collect { result ->
            // A success goes to the apply step, which tells the screen whether the user was applied.
            if (result is BaseResult.Success<*>) {
                // Non-success results are dropped with no effect.
                viewModelScope.launch(block = ApplyCreatorSuspendLambda(result, null, viewModelScope, this) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

}
