/*
 * Click listener that advances one of the tools view's cycling settings by action code: 0 steps
 * the timer state and any other code steps the speed state. Each step moves to the next enum
 * constant, wrapping to the first after the last, and the new state is stored on the view before
 * its values go to the matching callback.
 */
package ui.viewhandlers

import android.view.View

import io.ixteto.ui.ve.view.CameraToolsView

internal class CameraToolsClickListener(
    private val toolsView: CameraToolsView,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Cycles to the next timer state.
                val state = toolsView.timerState
                val states = CameraToolsView.TimerState.values()
                // Example with three timer states: ordinal 2 gives (2 + 1) % 3 = 0, back to the
                // first state.
                toolsView.timerState = states[(state.ordinal + 1) % states.size]
                toolsView.onTimerChanged.invoke(toolsView.timerState.delaySeconds, toolsView.timerState.label)
            }

            else -> {
                // Cycles to the next speed state.
                val state = toolsView.speedState
                val states = CameraToolsView.SpeedState.values()
                toolsView.speedState = states[(state.ordinal + 1) % states.size]
                toolsView.onSpeedChanged.invoke(toolsView.speedState.speed)
            }
        }
    }
}
