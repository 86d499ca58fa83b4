package app.editor

import app.binding.BaseVideoEditorBinding
import flowutils.FlowCollectors
import io.ixteto.ui.ve.editor.main.VEditorActivity
import kotlinx.coroutines.CoroutineScope

/*
 * The editor's collectors that its started block (EditorSetupLaunchTask) launches, each in the
 * form it builds them (the screen's parts, R8's continuation last): each follows one flow of the
 * editor's view model or timeline controller through the step the tree holds for it.
 */

/** The editor's videos go to the timeline (EditorSoundJob). */
class EditorStateCollectJob(private val activity: VEditorActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = FlowCollectors.collectEach(
        activity.viewModel.videoInfosState, EditorSoundJob(activity, null) as suspend (List<*>) -> Unit
    )
}

/** The timeline's filter list to the effect action view's frames (EditorFlowObserver). */
class EditorState_Builder(
    private val binding: BaseVideoEditorBinding,
    private val activity: VEditorActivity,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EditorFlowObserver(binding, activity).invoke(scope)
}

/** The timeline's toolbar state (EditorStateObserver). */
class EditorBuilder(
    private val binding: BaseVideoEditorBinding,
    private val activity: VEditorActivity,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EditorStateObserver(binding, activity).invoke(scope)
}

/** The timeline's effect items, previewed and shown while the effect panel is open (ShowEffectListAction). */
class StateObserver(
    private val binding: BaseVideoEditorBinding,
    private val activity: VEditorActivity,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = FlowCollectors.collectEach(
        activity.timelineController.effectItemFlow, ShowEffectListAction(binding, activity, null) as suspend (List<*>) -> Unit
    )
}

/** The player's position, which moves the effect panel's cursor (EditorCollector). */
class SeekObserver(
    private val binding: BaseVideoEditorBinding,
    private val activity: VEditorActivity,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EditorCollector(binding, activity).invoke(scope)
}

/** The filter list, which the filter panel shows (SetListTask). */
class PlayerStateCommand(
    private val binding: BaseVideoEditorBinding,
    private val activity: VEditorActivity,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = FlowCollectors.collectEach(
        activity.viewModel.selectedTracksState, SetListTask(activity, null) as suspend (List<*>) -> Unit
    )
}

/** The timeline's selected effects, which the effect panel's timeline shows (EditorLoadCoroutine). */
class TraceBuilder(
    private val binding: BaseVideoEditorBinding,
    private val activity: VEditorActivity,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EditorLoadCoroutine(binding, activity).invoke(scope)
}

/**
 * After a panel motion: the cover that stood in for the preview during the motion goes once the
 * surface has redrawn at its new size (the cover motions' 150 ms).
 */
class SurfaceDelayJob(
    private val binding: BaseVideoEditorBinding,
    private val activity: VEditorActivity,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(150L)
        com.bumptech.glide.ViewHelpers.invisible(binding.ivCoverSurface)
    }
}
