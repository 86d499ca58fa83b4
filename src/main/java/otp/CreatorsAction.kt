package otp

/** An intent of the one-time-password screen's view model. */
interface CreatorsAction
