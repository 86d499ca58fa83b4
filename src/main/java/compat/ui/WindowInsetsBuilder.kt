package compat.ui

/** androidx's Builder, under the name the inset listeners use. */
typealias WindowInsetsBuilder = androidx.core.view.WindowInsetsCompat.Builder
