/*
 * Navigation action carrying a single URL string for the system.
 */
package effects2

data class HandleUrlBySystem(val url: String) : NavigationAction
