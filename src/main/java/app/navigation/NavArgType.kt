/*
 * Defines how a navigation argument of type T is read from a Bundle, written to it and parsed from
 * a string. Subclasses supply the name and those operations, and a companion holds the built-in
 * instances.
 */
package app.navigation

import android.os.Bundle

/**
 * Base for typed navigation arguments that are read from and written to a [Bundle].
 */
abstract class NavArgType<T>(
    val isNullable: Boolean,
) {

    abstract val name: String

    abstract fun getValue(bundle: Bundle, key: String): T?

    abstract fun putValue(bundle: Bundle, key: String, value: T)

    /**
     * The two-argument overload uses this one by default, so a subclass that overrides only this
     * still parses.
     */
    abstract fun parseValue(value: String): T

    /**
     * Ignores [previousValue] and parses [value] on its own.
     */
    open fun parseValue(value: String, previousValue: T?): T {
        return parseValue(value)
    }

    /**
     * Because toString is final, every subtype prints as its name.
     */
    final override fun toString(): String {
        return name
    }

    /**
     * Each constant is created once with the companion and shared by all callers.
     */
    companion object {
        @JvmField
        val BOOL_TYPE = BuiltInNavArgType(5, 0)

        @JvmField
        val INT_TYPE = BuiltInNavArgType(8, 0)

        @JvmField
        val LONG_TYPE = BuiltInNavArgType(4)

        @JvmField
        val FLOAT_TYPE = BuiltInNavArgType(7, 0)

        @JvmField
        val STRING_TYPE = BuiltInNavArgType(6)

        @JvmField
        val BOOL_ARRAY_TYPE = BuiltInNavArgType(3, 0)

        @JvmField
        val INT_ARRAY_TYPE = BuiltInNavArgType(2)

        @JvmField
        val LONG_ARRAY_TYPE = BuiltInNavArgType(1, 0)

        @JvmField
        val FLOAT_ARRAY_TYPE = BuiltInNavArgType(0)

        @JvmField
        val STRING_ARRAY_TYPE = BuiltInNavArgType(10)

        @JvmField
        val REFERENCE_TYPE = BuiltInNavArgType(9)
    }
}
