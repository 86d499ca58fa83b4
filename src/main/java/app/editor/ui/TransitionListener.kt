package app.editor.ui

import android.graphics.Rect

/**
 * What an element dragged over the cover tells its screen: the drag's start and end, the element's
 * bounds as it moves, and the delete view shown (the element over it) or hidden again.
 */
interface TransitionListener {
    fun onStart()

    fun onRectChanged(param1Rect: Rect)

    fun onTransitionReset()

    fun onDeleteShown()

    fun onEnd()

    fun onDeleteHidden()

    fun onIdle()

    fun onCancel()
}
