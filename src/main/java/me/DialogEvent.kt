package me

/** An error of the mission screen's loads, shown to the user as an alarm toast. */
data class DialogEvent(val message: String)
