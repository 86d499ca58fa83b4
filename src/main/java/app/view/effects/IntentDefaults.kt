package app.view.effects

import android.content.Intent

/** The default intent setup of the screens' launch helpers: no extras and no options added. */
object IntentDefaults {
    val extras: (Intent) -> Unit = {}
    val options: (Intent) -> Unit = {}
}
