/*
 * Handles the player's license events: a dismissed dialog is closed and then the optional action
 * runs, and each license result is passed with that action to FenriroVideoPlayer.
 */
package com.fenriro.sdk.playback.internal

import actions.Action
import android.content.DialogInterface
import com.fenriro.sdk.core.license.LicenseStateCallback
import dialog.BeanQualifier

internal class LicenseDialogCallback(
    @JvmField val onDismiss: Action?
) : LicenseStateCallback, BeanQualifier {
    override fun onDialogDismissed(dialog: DialogInterface) {
        dialog.dismiss()
        onDismiss?.invoke()
    }

    override fun onLicenseState(isValid: Boolean) {
        FenriroVideoPlayer.notifyLicenseResult(onDismiss, isValid)
    }
}
