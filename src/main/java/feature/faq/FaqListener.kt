package feature.faq

/** The screen that holds the FAQ list (FaqFragment); the rows hand their clicks to it. */
interface FaqListener

/** The FAQ rows' name for [FaqListener]. */
typealias FaqCallback = FaqListener
