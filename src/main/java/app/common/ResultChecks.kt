package app.common

/** A step's result: a failure (a Throwable) is thrown on, any other value passes. */
fun Any?.checkResult() {
    if (this is Throwable) throw this
}
