package com.fenriro.sdk.core.analytics

/**
 * Internal use only.
 *
 * Tag interface for internal SDK analytics events.
 * Implement it in analytics wrapper classes.
 */
interface InternalAnalyticsEvent
