package app.ui.actions

/** What the user does on a list of profiles (pick one, delete some, go on). */
interface ProfileAction
