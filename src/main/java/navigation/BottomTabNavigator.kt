package navigation

import com.bumptech.glide.NavigationHelpers

/** Goes to a tab of the main screen by its bottom bar tag. */
object BottomTabNavigator {

    fun navigate(host: Any, tag: String) {
        val navigateValue = when (tag) {
            "home" -> 10
            "search" -> 20
            "benefits" -> 30
            "profile" -> 40
            "camera" -> 50
            else -> 0
        }
        NavigationHelpers.openMain(host, navigateValue)
    }
}
