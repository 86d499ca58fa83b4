package io.ixteto.ui.activities.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.dialog.NeutralButton
import app.dialog.PositivePalette
import app.ui.dialog.DialogHelper
import io.ixteto.th.R

/**
 * Tells that the permission [permission] was denied and offers the app's system settings, where it
 * can be granted.
 */
fun DialogHelper.createPermissionDeniedDialog(context: Context, permission: String): AlertDialog =
    createDialog(
        context = context,
        title = context.getString(R.string.access_permission_title),
        message = permission,
        firstButtonType = NeutralButton,
        secondButtonType = PositivePalette,
        firstButtonTextRes = R.string.cancel,
        secondButtonTextRes = R.string.go_to_setting,
        onSecondaryClick = {
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            )
        },
    )
