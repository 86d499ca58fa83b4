package viewutil

/** The celpick screens' name for the analytics helpers. */
typealias ViewBindingAdapters = app.adapters.ViewBindingAdapters
