package listeners

/** A list dialog's cancel action (listener.CancelListener). */
typealias CancelListener = listener.CancelListener
