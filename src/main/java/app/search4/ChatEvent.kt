package app.search4

/** What the chat user-selection screen's view model tells the screen (open a channel, a toast). */
interface ChatEvent
