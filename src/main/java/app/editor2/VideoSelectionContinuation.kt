/*
 * Restores the latest TrimmingStep from the view model's stash. It reapplies the step's segments,
 * its ratio and player size, and its speed, then moves the step from the stash to the actions
 * list. The step's action is applied after a seek. It returns early when the stash is empty or its
 * last entry is null.
 */
package app.editor2

import app.helpers.LazyValues
import app.util2.launchInFirst
import app.util2.launchInSecond
import app.editor.events.TrimmingStep

internal class VideoSelectionContinuation(private val viewModel: EditorViewModel) {

    operator fun invoke() {

        // Any other non-TrimmingStep last entry makes this cast throw.
        val step = viewModel.stash.value.lastOrNull() as TrimmingStep? ?: return

        val segments = step.segments
        viewModel.mutableAddedVideos.value = segments

        viewModel.aspectRatio = step.ratio
        val size = step.ratio.calculateSize()

        viewModel.player.setVideoSize(size)

        viewModel.launchInSecond {
            viewModel.applySpeedChange(false, step.speed)
        }

        // drop the restored step from the stash
        val stash = viewModel.mutableStash
        val stashList = stash.value.toMutableList()
        // Only the first entry with the step's id is removed. A new list is then assigned, rather
        // than the current value being changed in place.
        val iterator = stashList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.id == step.id) {
                iterator.remove()
                break
            }
        }
        stash.value = stashList

        LazyValues.add(viewModel.mutableActions, step)

        // Wrapped in a lambda so that the action runs only when afterSeek invokes it.
        val restoreAction = { viewModel.applyAction(step.action) }

        viewModel.launchInFirst {
            viewModel.afterSeek(restoreAction)
        }
    }
}
