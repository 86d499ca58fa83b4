/*
 * Marker event with no state, sent when OTP verification succeeds; equality and hash depend only
 * on the class, so any instance equals the shared one.
 */
package app.otp.verify;

public final class OnVerifyOtpSuccess implements OtpEvent {
    public static final OnVerifyOtpSuccess instance = new OnVerifyOtpSuccess();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnVerifyOtpSuccess)) {
            return false;
        }
        OnVerifyOtpSuccess selfOutputProfileEvent = (OnVerifyOtpSuccess) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant, consistent with equals treating all instances alike.
        return -1094609355;
    }

    @Override
    public final String toString() {
        return "OnVerifyOtpSuccess";
    }
}
