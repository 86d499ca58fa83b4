package app.crashlytics

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber

object CrashReporter {
    /**
     * Stays 0 until assigned, and is sent as the user id with every record.
     */
    var userId = 0

    @JvmStatic
    fun recordMessage(tag: String, message: String) {
        if (Timber.treeCount > 0) Timber.d(
            "TEST_REPORT: tag: $tag, message: $message"
        )

        Firebase.crashlytics.apply {
            setUserId(userId.toString())
            // The single synthetic frame names the tag as class and file, so the report points at
            // the tag rather than at this method.
            recordException(Throwable(message).apply {
                stackTrace = arrayOf(
                    StackTraceElement(tag, "", tag, 0)
                )
            })
        }
    }

    /** [recordMessage] under the name most callers give it. */
    @JvmStatic
    fun log(tag: String, message: String) = recordMessage(tag, message)

    /** [recordError] under the name the Java callers give it. */
    @JvmStatic
    fun logException(tag: String, error: Throwable) = recordError(tag, error)

    /** [recordError] under the names the editor's callers give it. */
    fun reportError(tag: String, error: Throwable) = recordError(tag, error)

    @JvmStatic
    fun report(tag: String, error: Throwable) = recordError(tag, error)

    @JvmStatic
    fun recordError(tag: String, error: Throwable) {
        if (Timber.treeCount > 0) Timber.d(
            "TEST_REPORT: tag: $tag, error: $error"
        )

        Firebase.crashlytics.apply {
            setUserId(userId.toString())
            setCustomKeys(
                CustomKeysAndValues.Builder()
                    .putString("ErrorMessage", error.toString())
                    .build()
            )
            // This changes the caller's throwable in place, and its original stack trace is lost.
            recordException(error.apply {
                stackTrace = arrayOf(
                    StackTraceElement(tag, "", tag, 0)
                )
            })
        }
    }

    fun recordWithCustomKeys(
        init: CustomKeysAndValues.Builder.() -> Unit,
    ) {
        Firebase.crashlytics.apply {
            setUserId(userId.toString())
            setCustomKeys(CustomKeysAndValues.Builder().apply(init).build())
            // The frame name is fixed whatever keys the caller supplies.
            recordException(Throwable().apply {
                stackTrace = arrayOf(
                    StackTraceElement("ExpandableDescriptionView", "", "ExpandableDescriptionView", 0)
                )
            })
        }
    }

    /** [recordMessage] under the name the screens give it. */
    fun report(tag: String, message: String) = recordMessage(tag, message)

    /** [report] with custom keys, under the name the phone-login view model gives it. */
    fun log(tag: String, init: CustomKeysAndValues.Builder.() -> Unit) = report(tag, init)

    /** Records a report named [tag] with no custom keys (the export screen's empty-video issue). */
    fun report(tag: String) = report(tag) {}

    /** Records a report named [tag] with the custom keys that [init] sets. */
    fun report(tag: String, init: CustomKeysAndValues.Builder.() -> Unit) {
        Firebase.crashlytics.apply {
            setUserId(userId.toString())
            setCustomKeys(CustomKeysAndValues.Builder().apply(init).build())
            recordException(Throwable(tag).apply {
                stackTrace = arrayOf(StackTraceElement(tag, "", tag, 0))
            })
        }
    }
}
