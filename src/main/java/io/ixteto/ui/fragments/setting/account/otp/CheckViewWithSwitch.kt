package io.ixteto.ui.fragments.setting.account.otp

import android.view.View

/** Shows the option's switch on ([checked]) or off: the view's selected state drives its switch drawable. */
fun View.checkViewWithSwitch(checked: Boolean) {
    isSelected = checked
}
