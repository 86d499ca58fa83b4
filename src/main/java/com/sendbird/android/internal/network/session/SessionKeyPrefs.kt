/*
 * Constant names for the preference file and its seed and session-key entries.
 */
package com.sendbird.android.internal.network.session

internal const val PREFERENCE_FILE_NAME = "com.sendbird.sdk.messaging.keystore"
internal const val PREFERENCE_KEY_SEED = "PREFERENCE_KEY_SEED"
internal const val PREFERENCE_KEY_SESSION_KEY = "PREFERENCE_KEY_SESSION_KEY"
