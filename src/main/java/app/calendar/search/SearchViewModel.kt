/*
 * Runs this screen's sound search and reacts to selection, stop, progress and hide events. Each
 * keyword cancels the running search and collects a new flow from GetSoundsByKeywordUseCase
 * through KeywordSoundsCollector. keywordSounds holds the latest results or null, and
 * searchKeywords starts with placeholders and is exposed read-only as searchResults. The searchJob
 * and playbackJob fields allow at most one search job and one progress job launched here to run at
 * once.
 */
package app.calendar.search

import q9.CoroutineLauncher
import app.handler.SearchFlowHandler
import app.loading.SearchLoadingAction
import app.placeholder.ArFragmentConstants
import app.sound.GetSoundsByKeywordUseCase
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class SearchViewModel(
    private val getSoundsByKeyword: GetSoundsByKeywordUseCase,
): BaseViewModel<SearchResultEvent>() {

    /**
     * Latest progress task, replaced on each MappingMusicProgress and cancelled in onCleared.
     */
    private var playbackJob: Job? = null
    private var searchJob: Job? = null
    /**
     * Null stands for no results; DetectBindShimmer puts a blank query with an empty list back to
     * null.
     */
    val keywordSounds = MutableStateFlow<Collection<Sound>?>(null)
    /**
     * Written by the fragment in onResume and read in onPause to measure time on screen.
     */
    var viewStartMillis = 0L

    /**
     * Holds createPlaceholders(10) until other values arrive; collectors read it through
     * searchResults.
     */
    @JvmField
    val searchKeywords = MutableStateFlow(ArFragmentConstants.createPlaceholders(10))

    override fun onCleared() {
        playbackJob?.cancel()
        playbackJob = null
    }

    override fun onStart() {
        CoroutineLauncher.launch(
            this,
            SearchResultsObserver(
                this, null
            )
        )
    }

    override suspend fun handleEvent(event: SearchResultEvent) {
        when (event) {

            is GetSoundsByKeyword -> {

                val keyword = event.keyword

                // Each keyword starts its own search; an earlier search still running is cancelled.
                searchJob?.cancel()
                searchJob = CoroutineLauncher.launch(this) {

                    val sounds = getSoundsByKeyword(
                        keyword
                    ).onStart(SearchStartAction(2, null))

                    // SearchStartAction runs before the first item, and SearchLoadingAction
                    // handles upstream exceptions so they do not fail the job. SearchFlowHandler
                    // runs however the flow ends, including on cancellation by the next keyword.
                    sounds
                        .catch(SearchLoadingAction(null, this@SearchViewModel, 3))
                        .onCompletion(SearchFlowHandler(8, null)).collect(KeywordSoundsCollector(this@SearchViewModel))
                }
            }

            is SelectSound -> {

                CoroutineLauncher.launch(
                    this,
                    ItemSelectionCollector(this, event.soundId, null)
                )
            }

            is StopSound -> {

                CoroutineLauncher.launch(
                    this,
                    ItemPartitionCollector(this, null)
                )
            }

            is MappingMusicProgress -> {

                val sound = event.sound

                val progress = event.progress

                // Cancelling before relaunching keeps an older progress task from overlapping the
                // new one.
                playbackJob?.cancel()

                playbackJob = CoroutineLauncher.launch(
                    this,
                    SoundFilterCollector(
                        this, progress, sound, null
                    )
                )
            }

            is DetectBindShimmer -> {

                val keyword = event.currentKeyword

                CoroutineLauncher.launch(this) {

                    // A blank query without results falls back to the empty state.
                    if (keyword.isBlank() && keywordSounds.value.isNullOrEmpty()) {

                        // Example: query "" with an empty list becomes null; if the value is
                        // already null, StateFlow drops the equal value and collectors see no new
                        // emission.
                        keywordSounds.emit(null)
                    }
                }
            }
        }
    }

    /**
     * Declared after searchKeywords, so that flow is already initialised when this read-only view
     * is created.
     */
    val searchResults = searchKeywords.asStateFlow()
}
