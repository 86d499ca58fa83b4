package account.linking

import android.content.DialogInterface

// Dialog button listener that does nothing.
object DismissDialogLambda : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The cast still throws if the argument is not a DialogInterface.
        val d = p1 as DialogInterface
        return Unit
    }
}
