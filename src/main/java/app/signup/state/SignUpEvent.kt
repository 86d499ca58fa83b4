package app.signup.state

/** What the sign-up view model tells its screen about the steps (the screen's state). */
interface SignUpEvent

/** A terms check box was switched on or off: the term's bit and whether it is accepted. */
typealias ToggleAction = SaveTermValue

/** The gender picked on the gender step. */
typealias GenderAction = SaveGender
