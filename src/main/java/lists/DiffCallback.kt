package lists

/** The list differ under the package the video grid adapters import it from. */
typealias DiffCallback = app.diff.DiffCallback
