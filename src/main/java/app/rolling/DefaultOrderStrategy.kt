package app.rolling

import app.rolling.progress.ColumnProgress
import app.rolling.progress.PreviousProgress
import io.ixteto.util.customview.rolling.strategy.Direction
import kotlin.math.max

/**
 * The usual rolling: texts are aligned at their ends, and a column whose old and new character are
 * both in one character order (e.g. the digits) rolls through the characters between them in that
 * order, wrapping around; otherwise it goes straight from the old to the new character. All columns
 * move in [direction] and finish together.
 */
open class DefaultOrderStrategy(private val direction: Direction = Direction.SCROLL_DOWN) : RollingStrategy {

    override fun reset() {}

    override fun validateInputs(sourceText: String, targetText: CharSequence, charPool: List<*>) {}

    override fun computeRollingProgress(
        time: Int,
        totalDuration: Int,
        previousProgress: PreviousProgress,
        columns: List<*>,
    ): ColumnProgress {
        val steps = (columns[time] as List<*>).size - 1
        val position = previousProgress.progress * steps
        val step = position.toInt()
        return ColumnProgress(step, position - step, previousProgress.progress)
    }

    override fun computeRollingFrame(
        sourceText: String,
        targetText: CharSequence,
        currentIndex: Int,
        charPool: List<*>,
    ): Pair<List<Char>, Direction> {
        val length = max(sourceText.length, targetText.length)
        val source = charAt(sourceText, currentIndex - (length - sourceText.length))
        val target = charAt(targetText, currentIndex - (length - targetText.length))
        for (order in charPool) {
            val chars = (order as Iterable<*>).filterIsInstance<Char>()
            val from = chars.indexOf(source)
            val to = chars.indexOf(target)
            if (from >= 0 && to >= 0) {
                val path = ArrayList<Char>()
                var i = from
                path.add(chars[i])
                while (i != to) {
                    i = (i + 1) % chars.size
                    path.add(chars[i])
                }
                return Pair(path, direction)
            }
        }
        return Pair(listOf(source, target), direction)
    }

    private fun charAt(text: CharSequence, index: Int): Char = if (index in text.indices) text[index] else EMPTY

    companion object {
        /** Stands for "no character" where one text is shorter than the other. */
        const val EMPTY = '\u0000'
    }
}
