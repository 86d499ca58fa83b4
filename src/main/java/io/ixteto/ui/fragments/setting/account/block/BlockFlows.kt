package io.ixteto.ui.fragments.setting.account.block

import recycler.ListItem

// The block screen's collectors (observeFlows): its list and its request state.

/** Hands each list of blocked users (or the empty row) to [block]. */
suspend fun BlockFragment.subscribe(block: (List<ListItem>) -> Unit): Unit =
    viewModel.uiState2.collect { @Suppress("UNCHECKED_CAST") block(it as List<ListItem>) }

/** Hands the view model's loading state to [block] while an unblock runs. */
suspend fun BlockFragment.subscribeProcess(block: (Boolean) -> Unit): Unit = viewModel.loading.collect { block(it) }
