package app.creator

/** The FAQ screen's view model under the name its steps give it (ErrorFunctionReference, FaqEmitCoroutine). */
typealias AuthAction = CreatorViewModel
