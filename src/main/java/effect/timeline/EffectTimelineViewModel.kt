/*
 * Holds the effect timeline's state and handles its events. StartEffect launches a job that grows
 * an item while isProcessing is true, and StopEffect ends it. effectItems is what the timeline
 * shows, selectedItems keeps the longer list that redo draws from, and effectItemsBackup is the
 * snapshot a restore returns to. The video segments set by SetVideoInfos give the total duration
 * that the effects must fit in.
 */
package effect.timeline

import android.content.Context
import app.viewmodel.BaseViewModel
import common.flow.removeLastItem
import q9.CoroutineLauncher.launchJob
import q9.CoroutineLauncher.launchTask
import editor.effect.list.TimelineData
import ui.effect.ClearEffectSetting as ClearEffects
import ui.effect.RedoEffect
import ui.effect.ClearPreviewEffect as RestoreEffects
import ui.effect.ApplyPreviewEffect as SaveEffects
import ui.effect.UpdateVideoSegments as SetVideoInfos
import ui.effect.StartRecordEffect as StartEffect
import ui.effect.StopRecordEffect as StopEffect
import ui.effect.EditorEffect as TimelineEvent
import ui.effect.UndoEffect
import app.editor.timeline.EffectListFlow
import app.editor.timeline.ThumbnailFrameFlow
import app.editor.timeline.TimelinePageFlow
import io.ixteto.lib.model.VideoInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class EffectTimelineViewModel(
    val context: Context,
    val createEffectAdapterData: EffectListFlow,
    val createEffectFrameAdapterData: TimelinePageFlow,
    val loadEffectFrame: ThumbnailFrameFlow
) : BaseViewModel<TimelineEvent>(0) {

    @JvmField var timelineJob: Job? = null
    /**
     * This is the running EffectColorCoroutine job; each StartEffect cancels the previous one
     * before launching the next.
     */
    var loadJob: Job? = null

    val videoInfos = MutableStateFlow<List<VideoInfo>>(emptyList())

    @JvmField val videoInfosState = MutableStateFlow<List<Any>>(emptyList())

    val videoInfoFlow = videoInfosState.asStateFlow()

    @JvmField val selectionState = MutableStateFlow<List<Any>>(emptyList())

    val selectionFlow = selectionState.asStateFlow()

    /**
     * Both lazies resolve on first read and then stay fixed for the life of the view model.
     */
    val timelineWidth by lazy(TimelineLazyProvider(this, 1))


    val timelineColors by lazy(TimelineLazyProvider(this, 0))

    val effectItems = MutableStateFlow<List<TimelineData>>(mutableListOf())

    val selectedItems = MutableStateFlow<List<TimelineData>>(mutableListOf())

    val effectItemFlow = effectItems.asStateFlow()

    val effectItemsBackup = MutableStateFlow<List<TimelineData>>(mutableListOf())

    /**
     * The growing loop checks this every 20 ms, so setting it to false ends that loop.
     */
    val isProcessing = MutableStateFlow(false)

    /**
     * Recomputed whenever any of the three flows changes, but it only passes on selectedItems, and
     * it drops emissions that equal the last one.
     */
    val timelineState = combine(selectedItems, effectItems, isProcessing.map { it }) { selected, _, _ ->
        selected
    }.distinctUntilChanged()

    /**
     * Calling this twice only sets the flag to false again, because both jobs are already null.
     */
    fun release() {
        isProcessing.value = false
        loadJob?.cancel()
        timelineJob?.cancel()
        loadJob = null
        timelineJob = null
    }

    /** The back press's form of sendIntent (EditorBackCallback clears the preview effect with it). */
    fun sendAction(action: TimelineEvent) = sendIntent(action)

    override fun onStart() {
        launchTask(this) { PagerEffectsCollector(this@EffectTimelineViewModel)() }
        launchTask(this) { ListEffectsCollector(this@EffectTimelineViewModel)() }
    }

    override suspend fun handleEvent(event: TimelineEvent) {
        when (event) {
            is SetVideoInfos -> videoInfos.value = event.videoSegments
            is StartEffect -> {
                loadJob?.cancel()
                // The coroutine returns at once if the effects already fill the total video
                // duration.
                loadJob = launchJob(this, EffectColorCoroutine(this, event.effectName))
            }
            is StopEffect -> {
                isProcessing.value = false
                loadJob?.cancel()

                // The current list becomes the redo history, so after a stop there is nothing
                // beyond it to redo.
                selectedItems.value = effectItems.value
            }
            is UndoEffect -> effectItems.removeLastItem()
            is RedoEffect -> {
                // With 3 items in selectedItems and 1 shown, take(2) shows the first two; once the
                // sizes match, take returns the whole list unchanged.
                effectItems.value = selectedItems.value.take(effectItems.value.size + 1)
            }
            is SaveEffects -> {
                // RestoreEffects returns to this backup, and matching selectedItems leaves nothing
                // to redo.
                effectItemsBackup.value = effectItems.value
                selectedItems.value = effectItems.value
            }
            is RestoreEffects -> {
                effectItems.value = effectItemsBackup.value
                selectedItems.value = effectItemsBackup.value
            }
            is ClearEffects -> {
                effectItems.value = emptyList()
                selectedItems.value = emptyList()
                effectItemsBackup.value = emptyList()
            }
        }
    }

    // The lists under the names their collectors and the editor screen read: the effect frames
    // (a page of placeholders, then the video's thumbnails), the effects to pick, and whether the
    // laid effects can be undone or redone.

    val effectListAdapterData: TimelinePageFlow
        get() = createEffectFrameAdapterData

    val effectFrameAdapterData: EffectListFlow
        get() = createEffectAdapterData

    val combinedEffectsAdapterData: ThumbnailFrameFlow
        get() = loadEffectFrame

    val filterFlow: kotlinx.coroutines.flow.Flow<List<Any>>
        get() = selectionFlow

    val toolbarHelperFlow: kotlinx.coroutines.flow.Flow<List<Any>>
        get() = videoInfoFlow

    /**
     * first is true when selectedItems holds more items than effectItems, which is when RedoEffect
     * has an item to add back; second is true when effectItems is non-empty. With 3 stored and 2
     * shown, the pair is (true, true).
     */
    val undoRedoFlow: kotlinx.coroutines.flow.Flow<Pair<Boolean, Boolean>> =
        combine(effectItems, selectedItems) { current, history ->
            Pair(history.size > current.size, current.isNotEmpty())
        }

    companion object {
        /**
         * Segments of 3000 and 2000 ms give 5000; with no segments the sum is 0, so
         * EffectColorCoroutine stops at once.
         */
        fun totalDuration(viewModel: EffectTimelineViewModel): Long {
            return viewModel.videoInfos.value.sumOf { it.durationMs }
        }
    }
}
