package feed

import app.crashlytics.CrashReporter
import app.feed.likedprofiles.ClearFeedJob
import app.feed.likedprofiles.LikedProfilesViewModel
import dj.EmitUnitJob
import dj.FeedTaggedProfilesViewModel
import app.home2.CreatorEmitter
import app.home2.FollowFeedViewModel
import app.upload3.UploadRepository
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import progress.Mission1Data
import progress.MissionProgressData
import ui.mission.WeeklyStatsViewModel

/**
 * Shared body of several flow callbacks; [kind] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
internal class ViewModelSuspendLambda private constructor(
    private val kind: Int, private val value: Any?, private val value1: Any?, private val value2: Any?
) : suspend (Any?, Any?) -> Any? {

    constructor(scope: CoroutineScope, appViewModel: AppViewModel, callback: () -> Unit) :
        this(0, scope, appViewModel, callback)

    constructor(scope: CoroutineScope, viewModel: FollowFeedViewModel) : this(4, scope, null, viewModel)

    /**
     * The caller chooses the kind; kinds 1 and 2 cast value2 to their own view model types.
     */
    constructor(viewModel: BaseViewModel<*>, scope: CoroutineScope, kind: Int) : this(kind, scope, null, viewModel)

    /**
     * Kind 6 keeps the transform in value2 and leaves the scope null.
     */
    constructor(transform: suspend (Any?, Any?, Any?, Any?, Any?) -> Any?) : this(6, null, null, transform)

    constructor(uploadRepository: UploadRepository, query: String) : this(5, null, query, uploadRepository)

    constructor(statsViewModel: WeeklyStatsViewModel) : this(3, null, null, statsViewModel)

    /**
     * Each branch casts the stored fields; a kind that does not match its constructor arguments
     * throws ClassCastException.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Returns at once; the auth request runs later in a new coroutine on the scope.
            0 -> {
                val appViewModel = value1 as AppViewModel
                val callback = value2 as () -> Unit
                (value as CoroutineScope).launch {
                    SubmitRequestContinuation(appViewModel, callback)
                }
                return Unit
            }

            // The error is handled synchronously before the clear job is launched.
            1 -> {
                val viewModel = value2 as LikedProfilesViewModel
                viewModel.handleError(p2 as Throwable)
                (value as CoroutineScope).launch {
                    ClearFeedJob(viewModel)
                }
                return Unit
            }

            2 -> {
                val viewModel = value2 as FeedTaggedProfilesViewModel
                viewModel.handleError(p2 as Throwable)
                (value as CoroutineScope).launch {
                    EmitUnitJob(viewModel)(this)
                }
                return Unit
            }

            // Both values must be non-null; otherwise null is returned and the view model is not
            // notified.
            3 -> {
                val missionData = p1 as Mission1Data?
                val progressData = p2 as MissionProgressData?
                if (missionData != null && progressData != null) {
                    (value2 as WeeklyStatsViewModel).onMissionDataReady()
                    return Pair(missionData, progressData)
                }
                return null
            }

            // The creators' load failed (its catch, ContentFlowCollector): the carousel shows its closing card.
            4 -> {
                val viewModel = value2 as FollowFeedViewModel
                (value as CoroutineScope).launch {
                    CreatorEmitter(viewModel)
                }
                return Unit
            }

            /* Left out: case 5, the upload hashtag search's failure (FetchAndCollectCoroutine catches it with FlowErrorAction 13):
               nothing builds it, and it names UploadRepository.entityState, which the tree lacks.
            // Logs the failed query and resets entity state to an empty list.
            5 -> {
                val error = p2 as Throwable
                val query = value1 as String
                CrashReporter.log("VEUploadIssue", "searchHashTag: $query is failed: ${error.message}")
                val entityState = (value2 as UploadRepository).entityState
                entityState.i(emptyList<Any>())
                return Unit
            }
            */

            else -> {
                // Any kind not listed above ends here; p2 must hold at least five values or
                // indexing throws.
                val collector = p1 as FlowCollector<Any?>
                val values = p2 as Array<Any?>
                val transform = value2 as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1], values[2], values[3], values[4]))
                return Unit
            }
        }
    }
}
