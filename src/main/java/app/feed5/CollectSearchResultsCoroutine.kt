/*
 * Collects the intentFlow of the activity's searchPick1stViewModel with an EffectAdapter built
 * from the activity and 15; collect suspends for as long as the flow keeps emitting.
 */
package app.feed5

import effects2.EffectAdapter
import io.ixteto.ui.v2.feed.other_video_list.cydavik.CydaVikVideoListActivity
import io.ixteto.ui.v2.feed.other_video_list.cydavik.intentFlow
import kotlinx.coroutines.CoroutineScope

class CollectSearchResultsCoroutine(private val activity: CydaVikVideoListActivity) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launcher (ActivityLoadCoroutine) builds it in; the continuation is unused. */
    constructor(activity: CydaVikVideoListActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    /**
     * The scope argument is not used; cancelling the calling coroutine ends the collection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.searchPick1stViewModel
        viewModel.intentFlow.collect(EffectAdapter(activity, 15))
    }
}
