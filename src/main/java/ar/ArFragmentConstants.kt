package ar

/** The state of the camera's AR effect sheet (ArBottomSheetFragment) that other screens read. */
object ArFragmentConstants {
    /** Set while the AR effect sheet is shown; deep links wait until it is closed. */
    @Volatile
    var active: Boolean = false

    fun isActive(): Boolean = active
}
