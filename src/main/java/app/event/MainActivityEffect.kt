package app.event

/** An effect that the main screen's view model hands to MainActivity to carry out. */
interface MainActivityEffect

/** Shows the title and description of [popup] in a dialog. */
data class ShowPopup(val popup: Pair<String?, String?>) : MainActivityEffect

/** Drops the main screen's start background. */
object ClearBackground : MainActivityEffect

/** Opens the community guidelines in the web view. */
object ShowCommunityGuidelinesWebView : MainActivityEffect

/** A command for the screen, by its name. */
data class CommandEffect(val command: String) : MainActivityEffect
