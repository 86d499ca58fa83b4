package app.notification3

/** Where the splash sends the user once the start checks are done. */
sealed class AuthState {
    /** The checks are still running. */
    object Loading : AuthState()

    /** Everything is ready: the home screen. */
    object GoToHome : AuthState()

    /** The signed-in user's profile needs its setup first. */
    object GoToProfile : AuthState()
}
