package app.viewmodel

/** [BaseViewModel.sendIntent] under the names the screens give it; a view model's own member of the name comes first. */
fun BaseViewModel<*>.send(intent: BaseIntent) = sendIntent(intent)

fun BaseViewModel<*>.sendEvent(event: BaseIntent) = sendIntent(event)

fun BaseViewModel<*>.sendAction(action: BaseIntent) = sendIntent(action)

fun BaseViewModel<*>.dispatch(action: BaseIntent) = sendIntent(action)

fun BaseViewModel<*>.execute(intent: BaseIntent) = sendIntent(intent)
