package com.sendbird.android.internal.stats

/**
 * Kept apart from the default stats file, so clearing one store leaves the other intact.
 */
internal const val PREFERENCE_FILE_NAME_DAILY_RECORD_STATS =
    "com.sendbird.sdk.messaging.daily_record_stats_preference"

private const val DELETED = "deleted"
