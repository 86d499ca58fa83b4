package app.hashtag.grid

import androidx.recyclerview.widget.i_2
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 builds the layout object with b cleared; any other kind returns a span count of 3.
 */
internal class HashTagLayoutProvider(private val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> i_2(0).apply { b = false }.a()
            else -> 3
        }
    }
    companion object {
        val gridLayoutProvider: HashTagLayoutProvider = HashTagLayoutProvider(0)
        val spanCountProvider: HashTagLayoutProvider = HashTagLayoutProvider(1)
    }
}
