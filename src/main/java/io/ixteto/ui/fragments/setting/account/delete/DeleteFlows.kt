package io.ixteto.ui.fragments.setting.account.delete

import app.ui.actions.DeleteProfileAction

// The delete screen's collector (observeFlows) and the intent its button sends.

/** Hands the view model's loading state to [block] while a request runs. */
suspend fun DeleteFragment.subscribeProcess(block: (Boolean) -> Unit): Unit = viewModel.loading.collect { block(it) }

/** The delete screen's intents, as its button names them. */
object SettingIntent {
    /** Deleting the account: the view model's DeleteProfileAction. */
    val DeleteAccount: DeleteProfileAction get() = DeleteProfileAction.instance
}
