package app.timer;

/**
 * The states of a {@link PausableTimer}. PausableTimer switches on the raw ordinals, so the
 * order is INITIAL, RUNNING, PAUSED, FINISHED, CANCELED.
 */
public enum TimerState {
    INITIAL,
    RUNNING,
    PAUSED,
    FINISHED,
    CANCELED
}
