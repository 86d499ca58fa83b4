package app.chat.action

/** What the chat screen asks ChatViewModel to do (ChatViewModel.handleAction). */
interface ChatAction

/** What ChatViewModel tells the chat screen (a page loaded, a user blocked, back to the list). */
interface ChatEvent
