package otp

/** Where the FanC code request's failures go (OtpResultCollector): [handler], e.g. the view model's showError. */
class OtpErrorHandler(private val handler: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(error: Any?) = handler(error)
}
