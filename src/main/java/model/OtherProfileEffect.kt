package model

/**
 * The effects that the other user's profile view model sends its screen (OtherProfileEffectCollector):
 * the header's outer items posted again, a new screen state for the binding, a text to share, the
 * end of a pull-to-refresh, the user blocked, an unknown error, and closing the screen.
 */
sealed interface OtherProfileEffect {
    object PostOuter : OtherProfileEffect

    data class UpdateBinding(val state: Int) : OtherProfileEffect

    data class Share(val content: String) : OtherProfileEffect

    object StopRefreshing : OtherProfileEffect

    object UserBlocked : OtherProfileEffect

    object UnknownError : OtherProfileEffect

    object Dismiss : OtherProfileEffect
}
