package app.collector

import app.calendar.search.SearchResultFragment
import app.calendar.search.StopSound
import app.viewmodel.sendEvent
import io.ixteto.ui.ve.music.category.controller.model.MusicPlaybackStopped
import kotlinx.coroutines.flow.FlowCollector
import music.event.OnMusicPositionChanged

/**
 * The sound screens' flow collectors that R8 grouped as one class switching on [kind].
 * Kind 10: the FAQ screen's profile (FaqProfileCollector's dialogs). Kind 29: the music controller's player news for the search results: the preview's position
 * moves its row's progress, the end of the preview stops the rows. Kind 27: the search history
 * view model's effects; it sends none, so nothing is done with them.
 */
class FragmentFlowCollector(private val fragment: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The FAQ screen's write button: the signed-in profile decides which dialog shows.
            10 -> @Suppress("UNCHECKED_CAST") (app.creator.FaqProfileCollector(fragment as io.ixteto.ui.fragments.setting.help.faq.FaqFragment, null) as suspend (Any?) -> Unit)(value)
            29 -> {
                val results = (fragment as SearchResultFragment).playerViewModel
                when (value) {
                    is OnMusicPositionChanged ->
                        results.sendEvent(app.calendar.search.MappingMusicProgress(value.sound, value.position))
                    MusicPlaybackStopped -> results.sendEvent(StopSound)
                }
            }
        }
    }
}
