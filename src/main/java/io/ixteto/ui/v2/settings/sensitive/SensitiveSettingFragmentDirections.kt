package io.ixteto.ui.v2.settings.sensitive

import android.os.Bundle
import androidx.navigation.NavDirections
import io.ixteto.th.R

/** The sensitive-content setting's navigation steps (navigation's generated directions class). */
class SensitiveSettingFragmentDirections private constructor() {
    /** To the edit screen, with the checked option's view id as its argument. */
    private data class SettingSensitiveToEditSensitive(val id: Int) : NavDirections {
        override val actionId: Int get() = R.id.settingSensitiveToEditSensitive
        override val arguments: Bundle get() = Bundle().apply { putInt("id", id) }
    }

    companion object {
        fun settingSensitiveToEditSensitive(id: Int): NavDirections = SettingSensitiveToEditSensitive(id)
    }
}
