/*
 * Wraps an Android CountDownTimer in a five-state machine so a countdown can be paused and
 * resumed. Every change goes through transitionTo, which acts only on requests the current state
 * accepts and silently ignores the rest. A pause cancels the live TickTimer but keeps
 * millisRemaining, which TickTimer.onTick keeps current; a resume starts a new TickTimer for that
 * remainder. Subclasses receive ticks and the end through onTimerTick and onTimerFinished.
 */
package app.timer;

import android.os.CountDownTimer;

public abstract class PausableTimer {
    public final long countDownInterval;
    public final long millisInFuture;
    /**
     * Updated on every tick, reset to millisInFuture on start or reset, and set to 0 on finish.
     */
    public long millisRemaining;
    /**
     * Live countdown while running; null after a pause, finish, cancel or reset.
     */
    public TickTimer timer;
    public TimerState state = TimerState.INITIAL;

    public PausableTimer(long j, long j2) {
        this.millisInFuture = j;
        this.countDownInterval = j2;
        this.millisRemaining = j;
    }

    public abstract void onTimerFinished();

    public abstract void onTimerTick(long j);

    /**
     * Takes effect only while running or paused; in the initial, finished or canceled state the
     * request is ignored.
     */
    public final void cancel() {
        transitionTo(TimerState.CANCELED);
    }

    public final void transitionTo(TimerState timerState) {
        long millisInFuture = this.millisInFuture;
        switch (this.state.ordinal()) {
            case 0:
                // INITIAL: only a start is accepted
                if (TimerStateOrdinals.$EnumSwitchMapping$0[timerState.ordinal()] == 4) {
                    this.millisRemaining = millisInFuture;
                    TickTimer tickTimer = new TickTimer(this, millisInFuture, this.countDownInterval);
                    // The state is RUNNING before start(), so the later onFinish callback lands in
                    // the running branch and moves to FINISHED.
                    this.state = TimerState.RUNNING;
                    tickTimer.start();
                    this.timer = tickTimer;
                }
                return;
            case 1: {
                // RUNNING: pause, finish or cancel
                int ordinal = timerState.ordinal();
                if (ordinal == 2) {
                    CountDownTimer tickTimer2 = this.timer;
                    if (tickTimer2 != null) {
                        tickTimer2.cancel();
                    }
                    this.timer = null;
                    this.state = TimerState.PAUSED;
                } else if (ordinal == 3) {
                    CountDownTimer tickTimer3 = this.timer;
                    if (tickTimer3 != null) {
                        tickTimer3.cancel();
                    }
                    this.timer = null;
                    this.millisRemaining = 0L;
                    this.state = TimerState.FINISHED;
                } else if (ordinal == 4) {
                    CountDownTimer tickTimer4 = this.timer;
                    if (tickTimer4 != null) {
                        tickTimer4.cancel();
                    }
                    this.timer = null;
                    this.state = TimerState.CANCELED;
                }
                return;
            }
            case 2: {
                // PAUSED: resume with the remaining time or cancel
                int ordinal = timerState.ordinal();
                if (ordinal == 1) {
                    // Example: 10000 ms total with a 1000 ms interval, where the last tick
                    // reported 7000 ms and the pause came 400 ms later: the new countdown runs
                    // from 7000, since millisRemaining only changes on ticks.
                    TickTimer tickTimer5 = new TickTimer(this, this.millisRemaining, this.countDownInterval);
                    this.state = TimerState.RUNNING;
                    tickTimer5.start();
                    this.timer = tickTimer5;
                } else if (ordinal == 4) {
                    CountDownTimer tickTimer6 = this.timer;
                    if (tickTimer6 != null) {
                        tickTimer6.cancel();
                    }
                    this.timer = null;
                    this.state = TimerState.CANCELED;
                }
                return;
            }
            case 3:
                // FINISHED: only a reset is accepted
                if (TimerStateOrdinals.$EnumSwitchMapping$0[timerState.ordinal()] == 3) {
                    CountDownTimer tickTimer7 = this.timer;
                    if (tickTimer7 != null) {
                        tickTimer7.cancel();
                    }
                    this.timer = null;
                    this.millisRemaining = millisInFuture;
                    this.state = TimerState.INITIAL;
                }
                return;
            case 4:
                // CANCELED: only a reset is accepted
                if (TimerStateOrdinals.$EnumSwitchMapping$0[timerState.ordinal()] == 3) {
                    CountDownTimer tickTimer8 = this.timer;
                    if (tickTimer8 != null) {
                        tickTimer8.cancel();
                    }
                    this.timer = null;
                    this.millisRemaining = millisInFuture;
                    this.state = TimerState.INITIAL;
                }
                return;
            default:
                return;
        }
    }
}
