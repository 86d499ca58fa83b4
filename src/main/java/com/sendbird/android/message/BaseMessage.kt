/*
 * Holds a private file-level constant, NOTIFICATION_DATA_TYPE, visible only inside this file.
 */
package com.sendbird.android.message

private const val NOTIFICATION_DATA_TYPE = "0"
