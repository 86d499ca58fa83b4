package effect.timeline

import android.graphics.Color
import app.dispatch2.CallbackDispatcher
import common.flow.addItem
import editor.effect.list.TimelineData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * Grows one timeline item every 20 ms while isProcessing stays true, so the item's duration
 * tracks the press.
 */
class EffectColorCoroutine(
    private val viewModel: EffectTimelineViewModel,
    private val effectId: String
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {

        val totalEffectDuration = viewModel.effectItems.value.sumOf { it.effectDuration }

        val totalVideoDuration = EffectTimelineViewModel.totalDuration(viewModel)

        // Stops before adding anything once effects already cover the whole video; equal totals
        // count as full.
        if (totalEffectDuration >= totalVideoDuration) {
            scope.cancel()
            viewModel.isProcessing.value = false
            return
        }

        viewModel.isProcessing.value = true


        var selectedColor = 0

        val lastEffectItem = viewModel.effectItems.value.lastOrNull()

        // Id of the item that grows while processing; a new item takes the list size as its id
        var nextEffectDuration = viewModel.effectItems.value.size.toString()

        var found = -1
        // Pressing the same effect as the last item extends that item instead of adding a new one.
        if (effectId != lastEffectItem?.effectName) {
            val timelineColors = viewModel.timelineColors as Array<String>
            for ((i, color) in timelineColors.withIndex()) {
                if (color == lastEffectItem?.colorHex) {
                    found = i
                    break
                }
            }


            val colorHex: String

            // Color after the last item's one, wrapping around to the first
            colorHex = if (found == timelineColors.size - 1) {
                timelineColors.first()
            } else {
                timelineColors[found + 1]
            }
            selectedColor = Color.parseColor(colorHex)
            viewModel.effectItems.addItem(
                TimelineData(
                    id = nextEffectDuration,
                    colorHex = colorHex,
                    color = selectedColor,
                    width = 0,
                    effectName = effectId,
                    effectDuration = 0L
                )
            )
        } else {
            // The non-null assertion holds because a null last item has a null effectName, which a
            // String effectId never equals.
            nextEffectDuration = lastEffectItem!!.id
        }

        // Snapshot used by redo; it includes the newly added zero-length item.
        viewModel.selectedItems.value = viewModel.effectItems.value

        // Each pass grows the matching item by a 1/500 share of the video, capped at what the
        // items before it leave, and sizes it to the timeline (CallbackDispatcher kinds 10 and 9);
        // the loop ends when StopEffect or release clears isProcessing.
        val growingId = Ref.ObjectRef<String>().also { it.element = nextEffectDuration }
        while (viewModel.isProcessing.value) {
            viewModel.effectItems.value = viewModel.effectItemFlow.value.mapIndexed { index, timelineData ->
                if (CallbackDispatcher(growingId, 10)(index, timelineData) as Boolean) {
                    CallbackDispatcher(viewModel, 9)(index, timelineData) as TimelineData
                } else {
                    timelineData
                }
            }
            delay(20L)
        }
    }

}
