/*
 * Lists the four severity levels, DEBUG to ERROR, attached to log records.
 */
package com.fenriro.sdk.utils;

import androidx.annotation.Keep;

@Keep
public enum SeverityLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
