package app.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.viewmodel.loading
import io.ixteto.ui.v2.search.tab.pick.detail.vm.PickDetailViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import pickdetail.RefreshIntent
import state.Refresh

/*
 * The pick detail view model as its history and guide pages read it.
 */

/** Each state of the view model's uiState in turn; a newer one cancels the handling of the last. */
suspend fun <T> LiveData<T>.collectLatest(action: suspend (T) -> Unit) = asFlow().collectLatest(action)

/** The view model's loading flags (the guide page's loading indicator follows them). */
val PickDetailViewModel.flags: Flow<Boolean> get() = loading

/** The view model's one-time events (its errors), which the guide page shows as a dialog. */
val PickDetailViewModel.dialogEvents get() = eventFlow

/** The history page's pull to refresh: the view model's next page from the start. */
fun PickDetailViewModel.dispatch(@Suppress("UNUSED_PARAMETER") action: Refresh) = sendIntent(RefreshIntent)
