package gesture

/** Told of a pinch on a view: its start, each step's scale about the focus point, and its end. */
interface ScaleDragGestureListener {
    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float)

    fun onScaleBegin()

    fun onScaleEnd()
}
