package app.component

/** A screen's part of the app's dependency graph. */
interface ScreenComponent
