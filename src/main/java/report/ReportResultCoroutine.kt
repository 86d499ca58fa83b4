/*
 * Handles a report result. On success it logs an analytics event for feed or reply reports, shows
 * the done tick and sends the type and id with the name report_result.
 */
package report

import android.view.View
import app.analytics3.SocialEvent

suspend fun ReportMenuFragment.reportResult(
    success: Boolean,
    reporter: String,
) {
    // A failed result leaves the sheet unchanged.
    if (success) {
        // Profile reports log nothing here, because submitReport logs its own event before the
        // request.
        if (reportType == "TYPE_FEED") {
            report(
            SocialEvent(
                viewModel.authLocalRepo.getCachingProfileId(),
                otherProfileId,
                reportId,
                13,
                reporter,
            ),
        )
        } else if (reportType == "TYPE_REPLY") {
            report(
                SocialEvent(
                    viewModel.authLocalRepo.getCachingProfileId(),
                    otherProfileId,
                    reportId,
                    1,
                    reporter,
                ),
            )
        }
        // binding!! throws if the view is gone, so this must run while the binding exists.
        binding!!.apply {
            isShowing = true
            setupListeners(null)
            tick.root.visibility = View.VISIBLE
            // The Done button closes the sheet.
            tick.btnDone.setOnClickListener { dismiss() }
            sendResult(
                mapOf(
                    "TYPE" to reportType,
                    "ID" to reportId,
                ),
                this@reportResult,
                "report_result",
            )
        }
    }
}
