package graphics

/** androidx's insets value, under the name the inset listeners use. */
typealias Insets = androidx.core.graphics.Insets
