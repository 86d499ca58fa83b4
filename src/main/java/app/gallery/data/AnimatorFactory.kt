package app.gallery.data

import androidx.recyclerview.widget.ConcatAdapter

class AnimatorFactory(
    private val index: Int
) : () -> Any {
    companion object {
        val first = AnimatorFactory(0)
        val second = AnimatorFactory(1)
    }

    // Index 0 builds the concat adapter config, any other index yields the grid span count.
    override fun invoke(): Any = when (index) {
        // View types are not isolated, so the sub-adapters share one view type pool.
        0 -> ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
        else -> 3
    }
}
