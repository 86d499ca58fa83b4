/*
 * PausableTimer that reports the remaining time to AppViewModel.updateCountdown on each tick, and
 * reports 0 when the timer finishes.
 */
package feed;

import app.timer.PausableTimer;

public final class CountdownTimer extends PausableTimer {
    public final AppViewModel viewModel;

    public CountdownTimer(long duration, AppViewModel viewModel) {
        super(duration, 60000L);
        this.viewModel = viewModel;
    }

    @Override
    public void onTimerFinished() {
        this.viewModel.updateCountdown(0L);
    }

    @Override
    public void onTimerTick(long remainingTime) {
        this.viewModel.updateCountdown(remainingTime);
    }
}
