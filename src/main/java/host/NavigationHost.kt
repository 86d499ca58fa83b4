package host

/** A screen that shows the main bottom bar, which the screens it hosts may hide. */
interface NavigationHost {
    fun setBottomBarVisible(visible: Boolean)
}
