package app.search4

import app.channel.ProfileState
import app.channel.ProfileStatusFlow
import app.loadmore.LoadMoreEnd
import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** A search starts: the list shows that it is searching. */
fun ChannelListCallback(viewModel: SearchViewModel) {
    viewModel.loading.value = true
}

/** The search ended, with or without results. */
fun LoadingStateUpdater(viewModel: SearchViewModel) {
    viewModel.loading.value = false
}

/** Each page of followings that arrives ends the page load (kind 0). */
@Suppress("UNUSED_PARAMETER")
fun LoadingStateUpdater(kind: Int, viewModel: SearchViewModel): suspend (Any?) -> Unit = {
    viewModel.users.value = LoadMoreEnd
}

/** A failed search goes to the error handler it was given. */
fun ((Throwable) -> Unit).ProfileErrorHandler(error: Throwable) = invoke(error)

/** Checks the chosen user's channel (private, blocked) before it opens. */
fun ProfileStatusFlow.check(state: ProfileState) = this(state)

/** The filtered rows and whether the chosen user is among them: shown, and the chat button follows. */
class PlayerQualifier(private val viewModel: SearchViewModel) : suspend (Pair<List<Any>, Boolean>) -> Unit {
    override suspend fun invoke(rows: Pair<List<Any>, Boolean>) {
        viewModel.rowsState.value = rows.first
        viewModel.postEvent(EnableChatText(rows.second))
    }
}

/** While the screen exists: the rows and the loading indicator. */
class ChatCreatedBlock(private val activity: ChatSelectionActivity) {
    suspend fun run() = coroutineScope {
        launch { activity.viewModel.rowsState.collect { activity.getChatSettings().submitList(it.filterIsInstance<recycler.ListItem>()) } }
        launch { ChatLoadingCollectJob(activity).run() }
    }
}

/** While the screen is in front: the view model's events. */
class LinkAction(private val activity: ChatSelectionActivity) {
    suspend fun run() = ChatEffectCollectJob(activity).run()
}
