package app.player;

/**
 * Receives position, duration and finish events from a timer.
 */
public interface TimerCallback {
    void onPositionChanged(long positionMs);

    void onDurationChanged(long durationMs);

    void onTimerFinished();
}
