package extras

import android.app.Activity
import kotlin.properties.ReadOnlyProperty

/**
 * A screen's value from its intent's extras, under the property's name in snake case ("voteFee" is
 * the "vote_fee" extra); [default] when the intent has no such extra of that type.
 */
inline fun <reified T> property(noinline default: () -> T): ReadOnlyProperty<Activity, T> = ReadOnlyProperty { activity, property ->
    val key = property.name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    (activity.intent?.extras?.get(key) as? T) ?: default()
}
