package mapping

/** The search result list's rows (app.placeholder.ArFragmentConstants). */
typealias ArFragmentConstants = app.placeholder.ArFragmentConstants
