package app.dispatch2

/** The music detail slider's drag (selector 13) in the R8 group CallbackDispatcher. */
typealias ActivityCallback = CallbackDispatcher
