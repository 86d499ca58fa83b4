/*
 * Supplies one start value for the other-profile activity, chosen by kind: a scope built from its
 * scopeId, the nickname extra, or the profile id extra.
 */
package app.profile.sync

import common.createScope
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileActivity

class OtherProfileArgumentProvider(
    val activity: OtherProfileActivity,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> createScope(activity.scopeId)
            // This returns null when the NICKNAME extra is absent; kinds other than 0 and 1 read
            // PROFILE_ID, which falls back to 0.
            1 -> activity.intent.getStringExtra("NICKNAME")
            else -> activity.intent.getIntExtra("PROFILE_ID", 0)
        }
    }
}
