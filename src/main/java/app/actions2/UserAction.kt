package app.actions2

/**
 * The intents of the personal profile screen's view model: loading the profile and user info,
 * and saving each edited profile field in the local profile state.
 */
interface UserAction

/** The name the profile view model gives the intent type. */
typealias Action = UserAction

/** The name the save intents give the intent type. */
typealias SaveLocalAction = UserAction
