package extensions

import feed.ErrorRouter
import kotlin.coroutines.Continuation

/** The app's helpers that R8 outlined into this class, under the names their Java callers use. */
object HashExtensions {

    /**
     * A flow error step of [ErrorRouter] run at once: a fresh step of kind [id] on [continuation]
     * handles [result] (what ErrorRouter.invoke does for each kind).
     */
    @JvmStatic
    fun runLambda(id: Int, continuation: Continuation<*>?, result: Any?): Any? =
        ErrorRouter(id, continuation).invokeSuspend(result)
}
