/*
 * Serves as one callback shape for several uses, chosen by type. Types 2, 4 and 6 act as a
 * predicate telling whether a VideoInfo is the selected clip. Every other type treats its argument
 * as a completion error, which is never read, and runs a follow-up on the view model.
 */
package app.editor2

import editor.action.SeekTo
import io.ixteto.lib.model.VideoInfo
import util.launchMain

class TrimmingInfoCallback(private val viewModel: EditorViewModel, private val type: Int) :
    (Any?) -> Any {

    fun isSelected(it: VideoInfo): Boolean {
        return it.id == viewModel.selectedVideoId()
    }

    fun onCompleted(e: Throwable?) {
        when (type) {
            0 -> {
                // The total time is read now and applied later on the main thread.
                val duration = viewModel.totalTime().toInt()
                viewModel.launchMain { viewModel.updateTotalTime(duration) }
            }
            1 -> {
                viewModel.clearSelection()
                viewModel.reloadTimeline()
            }
            3 -> viewModel.reloadTimeline()
            5 -> viewModel.reloadTimeline().invokeOnCompletion { }
            7 -> viewModel.clearSelection()
            else -> {
                val time = viewModel.currentTime()
                // Example: a time scale of 1000 and a current time of 2.5 seek to position 2500.
                val position = (viewModel.timeScale() * time).toInt()
                viewModel.postAction(SeekTo(position))
            }
        }
    }

    override fun invoke(o: Any?): Any {
        return when (type) {
            2, 4, 6 -> isSelected(o as VideoInfo)
            else -> {
                onCompleted(o as Throwable?)
                Unit
            }
        }
    }
}
