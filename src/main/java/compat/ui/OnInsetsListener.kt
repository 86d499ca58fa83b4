package compat.ui

/** androidx's OnApplyWindowInsetsListener, under the name the inset listeners use. */
typealias OnInsetsListener = androidx.core.view.OnApplyWindowInsetsListener
