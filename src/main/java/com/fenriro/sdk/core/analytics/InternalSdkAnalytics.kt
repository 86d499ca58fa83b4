package com.fenriro.sdk.core.analytics

import com.fenriro.sdk.core.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Allow bubbles internal SDK analytics.
 *
 * Use InternalSdkAnalytics.InternalSdkReporter to create event reporter.
 *
 */
object InternalSdkAnalytics {

    /**
     * Internal use only.
     *
     * Reporter receiving any analytics event passed as argument.
     */
    fun interface InternalAnalyticsReporter {
        fun report(event: InternalAnalyticsEvent)
    }

    /**
     * Fans each event out to every added reporter, in the order they were added, using whichever
     * array is current when the event runs.
     */
    internal val ROOT_REPORTER = InternalAnalyticsReporter {
        // A common Reference Reporter, entry point.
            event ->
        reporters.forEach { reporter ->
            reporter.report(event = event)
        }
    }

    /**
     * External use.
     *
     * A factory to create event reporter.
     */
    fun InternalSdkReporter(): InternalAnalyticsReporter {
        // The returned reporter discards all events, so callers get a harmless default.
        return object : InternalAnalyticsReporter {
            override fun report(event: InternalAnalyticsEvent) {
                // reports nothing
            }
        }
    }

    fun interface InternalAnalyticsEventConverter {
        fun convert(event: InternalAnalyticsEvent): Map<String, Any?>
    }

    // Replaced as a whole under reportersMutex, so reading needs no lock
    @Volatile
    private var reporters: Array<InternalAnalyticsReporter> = emptyArray()

    private val reportersMutex = Mutex()
    private val scope = CoroutineScope(CoroutineDispatcherProvider.IO)

    /**
     * @throws IllegalArgumentException if reporter is [ROOT_REPORTER]
     */
    suspend fun add(reporter: InternalAnalyticsReporter) {
        reportersMutex.withLock {
            // Adding the root reporter to its own list would make it call itself forever on the
            // first event.
            if (reporter == ROOT_REPORTER) {
                throw IllegalArgumentException("Cannot add reporter into itself.")
            }
            // This builds a new array instead of changing the old one, so a fan-out already in
            // progress keeps its snapshot.
            reporters += reporter
        }
    }

    /**
     * A main reporting function.
     */
    fun report(event: InternalAnalyticsEvent) {
        // Reporters run on the IO dispatcher, so the caller never blocks and events may be
        // delivered out of order.
        scope.launch {
            ROOT_REPORTER.report(event = event)
        }
    }
}
