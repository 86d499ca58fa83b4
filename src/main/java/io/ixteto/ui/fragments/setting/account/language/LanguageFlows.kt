package io.ixteto.ui.fragments.setting.account.language

import app.binding.ToolbarListBase
import app.language2.LanguageItem

// The language screen's collectors (observeFlows) and its back button.

/** Hands each list of languages to [block]. */
suspend fun LanguageFragment.subscribe(block: (List<LanguageItem>) -> Unit): Unit = viewModel.languageState.collect { block(it) }

/** Hands the view model's loading state to [block] while the chosen language is posted. */
suspend fun LanguageFragment.subscribeProcess(block: (Boolean) -> Unit): Unit = viewModel.loading.collect { block(it) }

/** The toolbar's back button (the layout's btnBack). */
val ToolbarListBase.btnBack get() = imageView
