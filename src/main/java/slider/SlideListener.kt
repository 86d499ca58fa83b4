package slider

/** Told how far a slide has gone. */
fun interface SlideListener {
    fun onSlide(f: Float)
}
