package app.notification

import android.view.View
import app.binding.NotificationBinding

/** The empty inbox row's watch button. */
val NotificationBinding.btnWatch: View get() = actionButton
