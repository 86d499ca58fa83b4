package selectionlist

/** The selection dialog's row adapter (adapter.SelectionAdapter). */
typealias SelectionAdapter = adapter.SelectionAdapter
