/*
 * Provides a single shared no-op callback for any () -> Unit parameter.
 */
package progress

import kotlin.jvm.internal.Lambda

object DefaultProvider : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit {}
}
