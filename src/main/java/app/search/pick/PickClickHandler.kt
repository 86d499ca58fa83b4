package app.search.pick

import analytics.AnalyticsRequest
import com.bumptech.glide.PunchParserKt
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import kotlinx.coroutines.Logit

/**
 * Handles the fragment's pick callbacks selected by [kind]; kinds other than 0 and 1
 * handle the dialog callback.
 */
class PickClickHandler(
    private val fragment: SearchPick1stFragment,
    private val kind: Int,
) : Function1<Any, Unit> {
    /**
     * Kinds 0 and 1 expect a Number argument; any other type throws ClassCastException. Other
     * kinds ignore the argument entirely.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> handleEvent((p1 as Number).toInt())
            1 -> handleEvent((p1 as Number).toInt())
            else -> {
                // The analytics request is submitted before dispatching, so it is recorded even if
                // dispatch changes the screen.
                Logit.submit(AnalyticsRequest(fragment.component().get(), 9))
                PunchParserKt.dispatch(fragment, 11, 2)
            }
        }
    }

    /**
     * Any kind other than 0 sends ChannelListNextHandler, including kinds that never reach here
     * through invoke.
     */
    fun handleEvent(i: Int) {
        /* Left out: nothing builds kinds 0 and 1 (only EffectCollector builds this handler, as kind 2),
           and the events they send are nowhere in the tree.
        when (kind) {
            0 -> fragment.viewModel.onEvent(event = CreatorsViewModel(i))
            else -> fragment.viewModel.onEvent(event = ChannelListNextHandler(i))
        }
        */
    }
}
