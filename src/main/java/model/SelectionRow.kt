package model

/** A row of a selection dialog (selection.SelectionItem). */
typealias SelectionRow = selection.SelectionItem
