package message

/** A message for the user that a screen shows in a warning bar (CoroutineLauncher.showWarning). */
data class Message(val text: String)
