package app.otp;

/**
 * Singleton action that asks for the OTP to be sent again.
 */
public final class ResendOtp implements CreatorsAction {
    public static final ResendOtp INSTANCE = new ResendOtp();

    /**
     * Equality is by type, so any ResendOtp matches INSTANCE; the constant hash agrees with that.
     */
    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        return p1 instanceof ResendOtp;
    }

    @Override
    public final int hashCode() {
        return -105382221;
    }

    @Override
    public final String toString() {
        return "ResendOTP";
    }
}
