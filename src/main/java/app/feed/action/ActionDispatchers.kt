package app.feed.action

import kotlinx.coroutines.flow.FlowCollector

/** The collector that applies one kind of the app's feed changes to [viewModel]'s list (see ActionDispatcher). */
@Suppress("UNCHECKED_CAST")
fun dispatchActionTo(viewModel: FeedViewModel, kind: Int): FlowCollector<Any?> = ActionDispatcher(viewModel, kind) as FlowCollector<Any?>
