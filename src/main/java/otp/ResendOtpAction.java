/*
 * Singleton action meaning "resend the OTP". Any two instances compare equal and return one fixed
 * hash, so the action behaves as a single value when compared or matched.
 */
package otp;

public final class ResendOtpAction implements CreatorsAction {
    public static final ResendOtpAction instance = new ResendOtpAction();


    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof ResendOtpAction)
        )
            return false;

        return true;
    }

    public final int hashCode() {
        return -1955899917;
    }

    public final String toString() {
        return "ResendOTP";
    }
}
