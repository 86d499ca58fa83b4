package app.ui.listener

import android.view.View
import app.binding.MainScreenBinding3

/** The view a hide button closes: the wallet's notice card (cardView_noti). */
val MainScreenBinding3.overlayView: View get() = card
