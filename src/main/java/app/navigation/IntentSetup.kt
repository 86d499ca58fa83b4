package app.navigation

import android.content.Intent

/**
 * The initialisers that a screen start applies to its intent when the caller gives none (R8 kept
 * them as singletons): they leave the intent as it is.
 */
enum class IntentSetup : (Intent) -> Unit {
    EXTRAS,
    FLAGS;

    override fun invoke(intent: Intent) {}
}
