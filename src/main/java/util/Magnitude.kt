package util

import kotlin.math.sqrt

/**
 * The length of the vector (this, other), e.g. the combined speed of a horizontal and a vertical
 * velocity.
 */
fun Float.magnitude(other: Float): Float = sqrt(this * this + other * other)
