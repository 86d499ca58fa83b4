package chat.selection

import recycler.ListItem

/** A row of the chat user-selection list: a user, the loading row or the not-found row. */
interface SelectionItem : ListItem
