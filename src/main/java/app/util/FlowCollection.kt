package app.util

import app.main.ui.BaseBindingFragment
import kotlinx.coroutines.flow.Flow

/** Hands a view model's one-time events to the screen's event handling: [BaseBindingFragment.subscribeEvents] under its callers' name. */
fun BaseBindingFragment<*>.collectIn(events: Flow<*>) = subscribeEvents(events)
