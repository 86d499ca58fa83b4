package app.rolling

import app.rolling.progress.ColumnProgress
import app.rolling.progress.PreviousProgress

/**
 * How a RollingView rolls from one text to the next: which characters each column passes through
 * (and which way), and where each column stands as the animation goes on.
 */
interface RollingStrategy {
    /** Called before the columns for a new text are worked out. */
    fun reset()

    /** Called after the columns for a new text are worked out. */
    fun validateInputs(sourceText: String, targetText: CharSequence, charPool: List<*>)

    /** Where column [time] of [columns] stands at the animation's [previousProgress]. */
    fun computeRollingProgress(
        time: Int,
        totalDuration: Int,
        previousProgress: PreviousProgress,
        columns: List<*>,
    ): ColumnProgress

    /**
     * The characters column [currentIndex] passes through from [sourceText] to [targetText] (a
     * List of Char) and the Direction it moves in; [charPool] holds the character orders known.
     */
    fun computeRollingFrame(
        sourceText: String,
        targetText: CharSequence,
        currentIndex: Int,
        charPool: List<*>,
    ): Pair<*, *>
}
