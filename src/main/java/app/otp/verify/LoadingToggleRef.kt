package app.otp.verify

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to showLoading (refCount 0) or hideLoading (refCount 1) of the view model. */
class LoadingToggleRef(private val receiver: OtpViewModel, val refCount: Int) : () -> Unit {
    /**
     * Called with 0 to show loading and 1 to hide it.
     */
    override fun invoke() = when (refCount) {
        0 -> (receiver as OtpViewModel).showLoading()
        else -> (receiver as OtpViewModel).hideLoading()
    }
}
