package app.ui2

/** A key of a page of the app's paged screens. */
interface UiKey
