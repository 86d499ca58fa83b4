/*
 * A suspend function object that returns the smallest of three floats, so (3, 1, 2) gives 1.
 */
package app.search.pick

internal object MinOfFloatReference : suspend (Float, Float, Float) -> Float {
    override suspend fun invoke(p1: Float, p2: Float, p3: Float): Float {
        return minOf(p1, minOf(p2, p3))
    }
}
