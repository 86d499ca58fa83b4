/*
 * Starts a fling on the segment scroll view, with the float velocity truncated to an int (1234.9f
 * becomes 1234).
 */
package app.editor2

import io.ixteto.lib.trimming.SegmentScrollView

internal class FlingRunnable(private val scrollView: SegmentScrollView, private val velocity: Float) : Runnable {

    override fun run() {
        scrollView.fling(velocity.toInt())
    }
}
