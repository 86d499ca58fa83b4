package io.ixteto.ui.fragments.main.benefits

import app.benefits.BenefitsClickHandler
import app.benefits.BenefitsShortcut

/**
 * Opens the screen of a benefits shortcut (BenefitsViewModel.shortcuts) through the screen's click handler
 * (BenefitsClickHandler): the attendance check, the missions after the login check, the points, the wallet.
 */
internal fun BenefitsFragment.openShortcut(shortcut: BenefitsShortcut) = BenefitsClickHandler(this, shortcut.mode)(requireView())

/** The screen's navigation: the main screen's tabs and back. */
internal val BenefitsFragment.navigator: navigation.ScreenNavigator get() = navigation.ScreenNavigator(this)
