/*
 * Stores whatever error Amplituda reports into a shared reference cell, so the caller can read it
 * after the call returns.
 */
package app.sound

import kotlin.jvm.internal.Ref
import linc.com.amplituda.callback.AmplitudaErrorListener
import linc.com.amplituda.exceptions.AmplitudaException

class AmplitudaErrorCapture(private val errorHolder: Ref.ObjectRef<AmplitudaException>) :
    AmplitudaErrorListener {
    override fun onError(amplitudaException: AmplitudaException?) {
        errorHolder.element = amplitudaException
    }
}
