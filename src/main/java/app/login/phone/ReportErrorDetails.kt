/*
 * Crashlytics key filler: invoked with a builder, it records the current phone entry and the
 * throwable's text.
 */
package app.login.phone

import com.google.firebase.crashlytics.CustomKeysAndValues

class ReportErrorDetails(
    private val viewModel : LoginViewModel,
    private val crash: Throwable
) : (CustomKeysAndValues.Builder) -> Unit {
    override fun invoke(report: CustomKeysAndValues.Builder) {
        // Values are read at invoke time, so "123" and "+44" give "123 +44".
        report.putString("PhoneNumber", "${viewModel.phoneNumberFlow.value} ${viewModel.countryCodeFlow.value}")
        report.putString("ErrorMessage", crash.toString())
    }
}
