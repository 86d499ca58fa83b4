package io.ixteto.ui.fragments.setting.account.delete

import app.ui.actions.MovePageAction
import app.ui.actions.MoveSelectPageAction
import app.ui.actions.OnTabPagerConfig
import app.ui2.OnboardingPagerAdapter

// The delete screen's collectors (observeFlows).

/** Hands the view model's loading state to [block] while a request runs. */
suspend fun DeleteFragment.subscribeProcess(block: (Boolean) -> Unit): Unit = viewModel.loading.collect { block(it) }

/**
 * The pager's pages and moves, which the view model sends as effects: the pages' factories (held by the screen's
 * own child fragments, so the pages share its view model), "next" to the profile page, a chosen profile to the last page.
 */
suspend fun DeleteFragment.subscribePages(): Unit = viewModel.state.collect { effect ->
    val pager = binding.pager
    when (effect) {
        is OnTabPagerConfig -> {
            // The binding's pending first bind (the empty pager) runs first, so it doesn't replace the pages.
            binding.executePendingBindings()
            pager.adapter = OnboardingPagerAdapter(this, effect.factories)
        }
        is MoveSelectPageAction -> pager.currentItem = 1
        is MovePageAction -> pager.currentItem = pager.currentItem + 1
    }
}
