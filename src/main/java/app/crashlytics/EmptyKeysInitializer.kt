/*
 * Holds a builder block that adds no custom Crashlytics keys.
 */
package app.crashlytics

import com.google.firebase.crashlytics.CustomKeysAndValues

internal object EmptyKeysInitializer {
    val EMPTY: CustomKeysAndValues.Builder.() -> Unit = { }
}
