package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Records a handled error in the crash reports under [title], so failed logins can be told apart. */
object ErrorReporter {
    fun report(title: String, error: Throwable) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(title)
        crashlytics.recordException(error)
    }
}
