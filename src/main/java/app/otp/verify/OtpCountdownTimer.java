/*
 * Counts down from three minutes and publishes the remaining whole seconds to the owner's resend
 * flow on each tick, then zero once the timer finishes.
 */
package app.otp.verify;

import app.timer.PausableTimer;

public final class OtpCountdownTimer extends PausableTimer {

    public final OtpViewModel owner;


    public OtpCountdownTimer(OtpViewModel owner) {
        super(180_000L, 1_000L);
        // 3 minutes in total, ticking every second.
        this.owner = owner;
    }

    @Override
    public final void onTimerFinished() {
        owner.getResendFlow().setValue(0);
    }

    @Override
    public final void onTimerTick(long millisUntilFinished) {
        // Integer division truncates, so 179_500 ms left is published as 179.
        int seconds = (int) (millisUntilFinished / 1_000);
        owner.getResendFlow().setValue(seconds);
    }
}
