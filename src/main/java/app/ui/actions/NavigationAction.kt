package app.ui.actions

/** A move between the pages of a screen, or off it. */
interface NavigationAction
