package app.viewmodel

/** Sends [intent] to the view model, as [BaseViewModel.sendIntent] does; a view model's own dispatch comes first. */
fun <I> BaseViewModel<I>.dispatch(intent: I) = sendIntent(intent)
