/*
 * Navigation action for the camera, with a hashtag that may be null.
 */
package effects2

data class NavigateToCamera(val hashTag: String?) : NavigationAction
