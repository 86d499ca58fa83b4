package app.ixderen

/** What the search history page asks of its view model (IxdeRenViewModel.handleAction). */
interface ChannelResultCallbacks

/** Load the history again (the page is shown again). */
object DeleteFollowParams : ChannelResultCallbacks

/** Clear the whole history (the delete-all button). */
object AccountAction : ChannelResultCallbacks

