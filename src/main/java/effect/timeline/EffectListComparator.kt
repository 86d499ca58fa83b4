/*
 * Compares two lists and returns a pair of flags, checked in order: empty left gives (false,
 * false), empty right gives (false, true), equal lists give (true, false), anything else (true,
 * true).
 */
package effect.timeline

internal class EffectListComparator(
    private val leftList: List<Any?>,
    private val rightList: List<Any?>,
) {
    suspend operator fun invoke(updateFadingProtection: Boolean): Pair<Boolean, Boolean> =
        when {
                leftList.isEmpty() -> false to false
                rightList.isEmpty() -> false to true
                rightList == leftList -> true to false
                else -> true to true
            }
}
