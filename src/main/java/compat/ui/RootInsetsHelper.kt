package compat.ui

/** androidx's ViewCompat, under the name the inset listeners use. */
typealias RootInsetsHelper = androidx.core.view.ViewCompat
