/*
 * Navigation action for a sound, with a required id and type string.
 */
package effects2

data class OpenSound(val soundId: Int, val soundType: String) : NavigationAction
