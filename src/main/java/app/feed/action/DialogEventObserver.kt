package app.feed.action

import kotlinx.coroutines.flow.collectLatest
import aa.LazyValues

class DialogEventObserver(private val viewModel: FeedViewModel) {
    suspend fun observe() {
        // collectLatest cancels an unfinished update when a newer dialog event arrives, so only
        // the latest state is applied.
        viewModel.appViewModel.dialogEvents.collectLatest { dialogState ->
            // "HIDE" leaves the state untouched; otherwise it becomes true only for "ASK"
            if (dialogState == "HIDE") return@collectLatest
            LazyValues.setDialogState(viewModel, viewModel.feedItems, dialogState == "ASK")
        }
    }
}
