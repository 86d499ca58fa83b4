package app.viewmodel

/** A view model with untyped intents whose failed loads go to [handleResult] (the third pick tab's). */
abstract class BaseAppViewModel(kind: Int) : BaseViewModel<Any?>(kind) {
    /** A load's outcome that the screen does not show (a failure). */
    open suspend fun handleResult(result: Any) {}
}
