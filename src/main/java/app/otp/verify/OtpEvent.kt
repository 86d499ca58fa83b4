package app.otp.verify

/** An effect of the phone-change code screen's view model (OtpViewModel), e.g. OnVerifyOtpSuccess. */
interface OtpEvent
