package app.events

import android.content.ComponentCallbacks
import android.widget.TextView
import app.binding.BasePickGuideBinding
import app.prefs2.AuthLocalRepo
import org.koin.android.ext.android.get

/** The signed-in user's session as the pick screens report it: sessionInfo() is the profile id. */
class PickTracker(private val authLocalRepo: AuthLocalRepo) {
    fun sessionInfo(): Int = authLocalRepo.getCachingProfileId()
}

/** The pick screens' analytics session (a screen or a page of one). */
fun ComponentCallbacks.tracker(): PickTracker = PickTracker(get())

/** The pick guide's title under the name the guide page uses. */
val BasePickGuideBinding.titleText: TextView get() = titleLabel
