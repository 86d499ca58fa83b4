package app.otp.verify

/** The resend intent under the spelling the phone-change screen's toolbar sends it by. */
typealias ResendOtp = ResendOTP
