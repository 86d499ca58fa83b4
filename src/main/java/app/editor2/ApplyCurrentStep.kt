/*
 * Applies the first step in the holder to the editor by setting its clips, ratio, player video
 * size and speed, and by making it the selected step. It then drops that step from trimmingSteps
 * and queues the step's action to run serially.
 */
package app.editor2

import app.actions.ActionRunner
import app.common.set
import app.inbox2.VideoSizes
import app.util2.CoroutineLauncher

internal suspend fun applyCurrentStep(editor: EditorViewModel) {
    // When there are no steps, nothing is applied.
    val trimmingStep = editor.stepsHolder.steps.value.firstOrNull() ?: return
    editor.clipsState.value = trimmingStep.segments
    editor.ratio = trimmingStep.ratio
    // This must come after the ratio assignment, because the size is calculated from editor.ratio.
    editor.player.setVideoSize(VideoSizes.calculateSize(editor.ratio))
    CoroutineLauncher.launch(editor, ChangeSpeedJob(false,editor,trimmingStep.speed))
    editor.selectedStep set trimmingStep

    editor.trimmingSteps.also { steps ->
        val stepsList = steps.value.toMutableList()
        // only the first step with the same id is removed
        val iterator = stepsList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().id == trimmingStep.id) {
                iterator.remove()
                break
            }
        }
        steps.value = stepsList
    }

    CoroutineLauncher.launchSerial(
        editor,
        RunStepAction(
            editor,
            ActionRunner(
                15,
                editor,
                trimmingStep.action
            )
        )
    )

}
