package app.creator

/** applyCreatorCoroutine's collector: a failure to its error step, a success to the view model's apply state. */
internal typealias ApplyResultCollector = FaqResultCollector
