package app.otp.verify

/** An intent of the phone-change code screen's view model (OtpViewModel). */
interface OtpAction
