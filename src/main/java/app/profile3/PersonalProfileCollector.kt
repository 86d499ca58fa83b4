/*
 * Runs as a coroutine block that collects the fragment's view model states flow into a
 * PersonalProfileFlowCollector built with the integer 0, suspending until the flow completes or
 * the coroutine is cancelled.
 */
package app.profile3

import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment

class PersonalProfileCollector(
    private val fragment: PersonalProfileMainFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(fragment: PersonalProfileMainFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()


    suspend fun collect() {
        fragment.viewModel.states.collect(
            PersonalProfileFlowCollector(fragment, 0)
        )
    }
}
