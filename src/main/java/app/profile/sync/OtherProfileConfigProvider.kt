/*
 * Produces a ConcatAdapter config by kind, or the constant 3. The companion holds one shared
 * instance of each.
 */
package app.profile.sync

import androidx.recyclerview.widget.ConcatAdapter

class OtherProfileConfigProvider(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> ConcatAdapter.Config.Builder().apply {
                // With isolation off, the nested adapters share one view-type space, so their type
                // ids must not collide.
                setIsolateViewTypes(false)
            }.build()

            else -> 3
        }
    }

    companion object {
        val DEFAULT = OtherProfileConfigProvider(0)
        val OTHER = OtherProfileConfigProvider(1)
    }
}
