package io.ixteto.ui.fragments.main.benefits

import android.content.Intent
import app.benefits.BenefitsMissionLauncher
import app.benefits.BenefitsShortcut
import app.view.effects.IntentDefaults
import com.bumptech.glide.e_2
import io.ixteto.ui.fragments.main.benefits.point.PointActivity

/**
 * Opens the screen of a benefits shortcut (BenefitsViewModel.shortcuts): the attendance check, the
 * missions after the login check, the points, the wallet.
 */
internal fun BenefitsFragment.openShortcut(shortcut: BenefitsShortcut) {
    when (shortcut) {
        BenefitsShortcut.ATTENDANCE -> e_2.Z(this)
        BenefitsShortcut.MISSION -> e_2.L0(this, null, null, null, null, BenefitsMissionLauncher(this, 1), 15)
        BenefitsShortcut.POINT -> startActivityForResult(
            Intent(requireContext(), PointActivity::class.java).also {
                IntentDefaults.extras(it)
                IntentDefaults.options(it)
            }, -1, null
        )
        BenefitsShortcut.WALLET -> e_2.D0(this)
    }
}

/** The screen's navigation: the main screen's tabs and back. */
internal val BenefitsFragment.navigator: navigation.ScreenNavigator get() = navigation.ScreenNavigator(this)
