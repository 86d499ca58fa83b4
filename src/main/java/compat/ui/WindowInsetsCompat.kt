package compat.ui

/** androidx's WindowInsetsCompat, under the name the inset listeners use. */
typealias WindowInsetsCompat = androidx.core.view.WindowInsetsCompat
