package dj

import kotlinx.coroutines.CoroutineScope

class EmitListJob(
    private val view: FeedTaggedProfilesViewModel,
    private val items: List<Any?>
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java result router uses, with the continuation R8 left in the constructor. */
    constructor(view: FeedTaggedProfilesViewModel, items: List<Any?>, completion: kotlin.coroutines.Continuation<*>?) : this(view, items)

    override suspend fun invoke(scope: CoroutineScope) {
        // The list is passed on as given; emit may suspend until collectors take it.
        view.itemsFlow.emit(items)
    }
}
