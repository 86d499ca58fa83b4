/*
 * Receives the broadcast sent after the user picks a target in a share chooser. It reads the
 * chosen app's package from EXTRA_CHOSEN_COMPONENT and the profile and feed ids from the intent
 * extras. It then sends one tracking event through ViewBindingAdapters.trackEvent, with a shape
 * chosen by share_type.
 */
package io.ixteto.util.sharing

import app.analytics3.SocialEvent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import app.api.request.ProfileEvent
import app.tracking.TrackerGroup
import tracking.ViewBindingAdapters

class SharingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // From API 33 the typed getParcelableExtra is used; older versions read the extra untyped,
        // and the as? cast yields null when it is not a ComponentName.
        val component: ComponentName? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                Intent.EXTRA_CHOSEN_COMPONENT,
                ComponentName::class.java
            )
        } else {
            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName
        }
        // An absent or mistyped chosen component leaves an empty package name rather than skipping
        // the event.
        val packageName = component?.packageName ?: ""
        // A missing int extra reads as 0 here and in each branch below, so the events are still
        // sent with 0 ids.
        val profileId = intent.getIntExtra("profile_id", 0)
        val type = intent.getStringExtra("share_type")
        // A missing share_type, or a value other than the three handled below, tracks nothing.
        if (type != null) {
            when (type) {
                "profile" -> {
                    val sharedProfileId = intent.getIntExtra("shared_profile_id", 0)
                    ViewBindingAdapters.trackEvent(
                        ProfileEvent(
                            packageName,
                            profileId,
                            sharedProfileId,
                            22
                        )
                    )
                }

                "feed" -> {
                    // Unlike the profile branch, the other profile's id is read from
                    // other_profile_id.
                    val sharedProfileId = intent.getIntExtra("other_profile_id", 0)
                    val sharedFeedId = intent.getIntExtra("feed_id", 0)
                    ViewBindingAdapters.trackEvent(
                        SocialEvent(
                            profileId,
                            sharedProfileId,
                            sharedFeedId,
                            15,
                            packageName
                        )
                    )
                }

                "pick_feed" -> {
                    val candidateProfileId = intent.getIntExtra("other_profile_id", 0)
                    val candidateFeedId = intent.getIntExtra("feed_id", 0)
                    // This branch names the event in the constructor and puts its details into the
                    // extras map, instead of passing them as constructor arguments.
                    val shareEvent: TrackerGroup =
                        SocialEvent(arrayOf(0), "pick_feed_share_complete")
                    shareEvent.extras = mapOf<String, Any?>(
                        Pair("profile_id", profileId),
                        Pair("candidate_profile_id", candidateProfileId),
                        Pair("candidate_feed_id", candidateFeedId),
                        Pair("share_method", packageName),
                        Pair("page", "browse_celpick")
                    )
                    ViewBindingAdapters.trackEvent(shareEvent)
                }
            }
        }
    }
}
