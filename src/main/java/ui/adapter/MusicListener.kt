package ui.adapter

import selection.SelectionItem

/** Told the row the user picks. */
typealias MusicListener = (SelectionItem) -> Unit
