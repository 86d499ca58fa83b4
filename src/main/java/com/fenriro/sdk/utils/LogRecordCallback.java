package com.fenriro.sdk.utils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Implemented on the Java side and invoked from native code for each log line; all three arguments
 * are non-null.
 */
@Keep
@SuppressWarnings({"CheckReturnValue", "RedundantVisibilityModifier", "unused"})
public interface LogRecordCallback {

    /**
     * Log message callback from native module.
     *
     * @param severityLevel Severity level.
     * @param logTag A tag for current message
     * @param logMessage Message text
     */
    @Keep
    void onLogRecordCallback(@NonNull SeverityLevel severityLevel, @NonNull String logTag, @NonNull String logMessage);
}
