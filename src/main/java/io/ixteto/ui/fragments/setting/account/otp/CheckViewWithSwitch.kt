package io.ixteto.ui.fragments.setting.account.otp

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import settings.otp.OtpSettingClickHandler

/**
 * A code row of the screen that shows this view was tapped: the first row ([first]) opens the FanC code
 * screen, the second the TV code screen, through the screen's click handler (its kinds 1 and 2).
 */
fun View.checkViewWithSwitch(first: Boolean) =
    OtpSettingClickHandler(FragmentManager.findFragment(this), if (first) 1 else 2).openOtpScreen(this as AppCompatTextView)
