/*
 * Adapts the fragment's showLoading to a suspend (Boolean) -> Unit, so a flow collector can pass
 * each loading value straight to it.
 */
package app.privacy.jobs

import io.ixteto.ui.fragments.setting.privacy.PrivacySettingFragment
import kotlin.jvm.internal.AdaptedFunctionReference

// Suspend-adapted reference to the fragment's showLoading(Boolean)
class PrivacyToggleReference(
        arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        suspend (Boolean) -> Unit {

    /**
     * The receiver must be a PrivacySettingFragment, or the cast throws ClassCastException on the
     * first value.
     */
    override suspend fun invoke(p1: Boolean) {
        (receiver as PrivacySettingFragment).showLoading(p1)
    }
}
