/*
 * Shared button callback that only dismisses the dialog it receives.
 */
package app.ui.dialog

import android.content.DialogInterface

val DISMISS: (DialogInterface) -> Unit = DialogInterface::dismiss
