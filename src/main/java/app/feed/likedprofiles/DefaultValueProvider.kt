/*
 * Returns a fixed default chosen by an integer mode: -1, false, a new footer adapter, or 0. The
 * companion keeps one shared provider per mode, so callers can pass these objects as ready-made
 * lambdas.
 */
package app.feed.likedprofiles

import app.diff.ProfileLoadingAdapter as FooterAdapter

class DefaultValueProvider(private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> -1
            1 -> false
            // Mode 3 builds a fresh adapter on every call, while the other modes return constant
            // values.
            3 -> FooterAdapter()
            else -> 0
        }
    }

    companion object {
        @JvmField
        val MINUS_ONE = DefaultValueProvider(0)

        @JvmField
        val FALSE_VALUE = DefaultValueProvider(1)

        @JvmField
        val ZERO = DefaultValueProvider(2)

        @JvmField
        val FOOTER_ADAPTER = DefaultValueProvider(3)

        /**
         * Mode 4 falls through to else, so it yields 0 exactly like ZERO.
         */
        @JvmField
        val OTHER_ZERO = DefaultValueProvider(4)
    }
}
