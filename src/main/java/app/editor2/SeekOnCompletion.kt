/*
 * Ignores the cause, whether null or not, and launches SeekToPosition with the stored speed.
 */
package app.editor2

import app.util2.launchInScopeSecond

class SeekOnCompletion(private val editor: EditorViewModel, private val speed: Float) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        editor.launchInScopeSecond(SeekToPosition(speed, editor))
    }

}
