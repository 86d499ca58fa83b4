package app.view.effects

import android.content.Intent
import launcher.IntentSetup

/** The defaults an activity intent gets before its own extras (the celeb pick cards' name). */
object LaunchActivityEffect {
    val INTENT_INIT: (Intent) -> Unit get() = IntentSetup.DEFAULT
}
