/*
 * Kind 0 yields a ConcatAdapter config whose adapters share view types; any other kind yields 3.
 */
package app.feed3

import androidx.recyclerview.widget.ConcatAdapter

class ProviderLambda(private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()

        else -> 3
    }

    companion object {
        val DEFAULT = ProviderLambda(0)
        val ALTERNATE = ProviderLambda(1)
    }
}
