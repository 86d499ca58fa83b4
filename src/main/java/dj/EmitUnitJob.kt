package dj

import kotlinx.coroutines.CoroutineScope

class EmitUnitJob(
    private val view: FeedTaggedProfilesViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java result router uses, with the continuation R8 left in the constructor. */
    constructor(view: FeedTaggedProfilesViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(view)

    override suspend fun invoke(scope: CoroutineScope) {
        // Emits an empty list, so collectors see the items cleared.
        view.itemsFlow.emit(emptyList())
    }
}
