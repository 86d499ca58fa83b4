package compat.ui

/** androidx's Builder, under the name the inset listeners use. */
typealias WindowInsetsBuilderImpl = androidx.core.view.WindowInsetsCompat.Builder
