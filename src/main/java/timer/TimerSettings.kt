package timer

/** A record timer of 0 seconds is off: recording starts at once, without the countdown. */
fun isTimerOff(timerSeconds: Int): Boolean = timerSeconds == 0
