package app.player

/** Told when the user changes a percent bar's value. CustomPercentBar keeps no listener, so none is told. */
fun interface PercentBarListener {
    fun onPercentageChanged(percentage: Float)
}
