package h3

import app.pages.ErrorDispatchHandler
import kotlin.coroutines.Continuation

/** The app's step that R8 outlined into one class: a flow's catch handler of the given kind runs its body (it drops the error). */
object CatchHandlerRunner {
    @JvmStatic
    fun run(kind: Int, continuation: Continuation<*>?, result: Any?): Any? =
        ErrorDispatchHandler(kind, continuation).invokeSuspend(result)
}
