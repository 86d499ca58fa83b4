/*
 * Wraps a one-argument call bound to a receiver. Variant 0 turns a chosen ReportData into a report
 * action on the fragment's view model. Every other variant passes a Throwable to the view model's
 * showError.
 */
package report

import app.viewmodel.showError
import kotlin.jvm.internal.FunctionReference
import report2.ReportData

class ReportFunctionAdapter(receiver: Any?, val variant: Int) :
    FunctionReference(
            1,
        receiver,
            if (variant == 0) ReportMenuFragment::class.java else ReportViewModel::class.java,
            if (variant == 0) "onReportChosen" else "showError",
        if (variant == 0) {
            "onReportChosen(Lio/ixteto/ui/fragments/report/data/ReportData;)V"
        } else {
            "showError(Ljava/lang/Throwable;)V"
        },
        0,
    ),
    Function1<Any?, Any?> {
    fun handleError(p1: Throwable) =
        when (variant) {
            1 -> (receiver as ReportViewModel).showError(p1)
            2 -> (receiver as ReportViewModel).showError(p1)
            else -> (receiver as ReportViewModel).showError(p1)
        }

    override fun invoke(
            p1: Any?,
    ): Any? =
        when (variant) {
        0 -> {
            // The receiver must be the fragment and p1 a ReportData, or these casts throw
            // ClassCastException.
            val fragment = receiver as ReportMenuFragment
            val data = p1 as ReportData
            // The action class follows the fragment's reportType, so any type other than profile
            // or feed is sent as a reply report.
            fragment.viewModel.sendAction(
                when (fragment.reportType) {
                    "TYPE_PROFILE" -> ReportProfile(fragment.reportId, data.type)
                    "TYPE_FEED" -> ReportFeed(fragment.reportId, data.type)
                    else -> ReportReply(fragment.reportId, data.type)
                },
            )
            // Returns Unit to fit the Any? result of Function1.
            Unit
        }
            // Variants 1, 2 and any other value besides 0 all reach showError.
            1 -> handleError(p1 as Throwable)
            2 -> handleError(p1 as Throwable)
            else -> handleError(p1 as Throwable)
        }
}
