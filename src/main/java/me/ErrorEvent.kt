package me

/** An error a view model hands its screen to show; the screen shows its common message for it. */
class ErrorEvent(val throwable: Throwable)
