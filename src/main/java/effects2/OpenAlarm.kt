/*
 * Navigation action with an alarm type and result, both of which may be null.
 */
package effects2

data class OpenAlarm(val type: String?, val result: String?) : NavigationAction
