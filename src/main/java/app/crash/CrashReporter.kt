/*
 * Handles uncaught exceptions by checking every frame of each throwable in the cause chain with
 * a_2.L. On the first frame it accepts, it calls i_2.z and saves one crash report. It then always
 * passes the exception on to the wrapped default handler, if there is one.
 */
package app.crash

import ow.i_2
import app.util2.a_2
import reporting.ErrorReports
import reporttype.ErrorReportType

class CrashReporter(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        var throwable: Throwable? = e
        // Comparing with the previous throwable stops the walk when an exception names itself as
        // its own cause.
        var previousThrowable: Throwable? = null
        // Walk the cause chain and report once any frame matches
        loop@ while (throwable != null && throwable != previousThrowable) {
            for (stackTrack in throwable.stackTrace) {
                if (a_2.L(stackTrack)) {
                    // The outermost exception e is the one reported, even when the matching frame
                    // lies in a nested cause.
                    i_2.z(e)
                    ErrorReports.create(
                        e,
                        ErrorReportType.CrashReport
                    )
                        .save()
                    break@loop
                }
            }
            previousThrowable = throwable
            throwable = throwable.cause
        }
        defaultHandler?.uncaughtException(t, e) // Call default
    }

    companion object {
        var instance: CrashReporter? = null
    }
}
