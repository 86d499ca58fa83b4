package app.util

/** The value, which the caller requires to be there (a screen's required argument). */
val Int?.requireInt: Int
    get() = requireNotNull(this)
