/*
 * CountDownTimer that forwards each callback to its owning PausableTimer.
 */
package app.timer;

import android.os.CountDownTimer;

public final class TickTimer extends CountDownTimer {
    public final PausableTimer owner;

    public TickTimer(PausableTimer pausableTimer, long j, long j2) {
        super(j, j2);
        this.owner = pausableTimer;
    }

    @Override
    public final void onFinish() {
        PausableTimer pausableTimer = this.owner;
        // The owner moves to FINISHED, with millisRemaining at 0, before onTimerFinished runs, so
        // that hook sees the finished state.
        pausableTimer.transitionTo(TimerState.FINISHED);
        pausableTimer.onTimerFinished();
    }

    @Override
    public final void onTick(long j) {
        PausableTimer pausableTimer = this.owner;
        pausableTimer.millisRemaining = j;
        pausableTimer.onTimerTick(j);
    }
}
