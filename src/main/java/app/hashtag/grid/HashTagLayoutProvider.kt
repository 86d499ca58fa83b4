/*
 * Supplies two fixed values as no-argument functions: kind 0 builds a ConcatAdapter config whose
 * adapters share view types, and any other kind returns a span count of 3.
 */
package app.hashtag.grid

import androidx.recyclerview.widget.ConcatAdapter
import kotlin.jvm.internal.Lambda

internal class HashTagLayoutProvider(private val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
            else -> 3
        }
    }
    companion object {
        val gridLayoutProvider: HashTagLayoutProvider = HashTagLayoutProvider(0)
        val spanCountProvider: HashTagLayoutProvider = HashTagLayoutProvider(1)
    }
}
