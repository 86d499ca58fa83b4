/*
 * Watches the parent controller's keyword changes and turns each non-blank term into a tracked
 * search request for the fragment's SearchViewModel. Blank or whitespace-only terms are skipped,
 * so clearing the field neither logs nor searches. Example: "rain" is tracked and then sent as
 * GetSoundsByKeyword("rain"), while "  " does nothing.
 */
package app.calendar.search

import app.viewmodel.sendEvent
import app.sound.event.SoundEvent
import kotlinx.coroutines.flow.collectLatest
import lz.f0_2

class SearchStateCollector(private val fragment: SearchResultFragment) {

    suspend fun run() =
        fragment.searchViewModel
            .keywordChanges.collectLatest { term ->
                if (!term.isBlank()) {
                    val viewModel = fragment.searchViewModel
                    f0_2.trackEvent(SoundEvent(viewModel.getCachingProfileId2(), term))
                    fragment.playerViewModel.sendEvent(
                        GetSoundsByKeyword(term)
                    )
                }
            }
}
