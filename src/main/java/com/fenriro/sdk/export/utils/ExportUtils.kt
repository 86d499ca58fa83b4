/*
 * Holds an internal string key constant whose value matches its own name.
 */
package com.fenriro.sdk.export.utils

internal const val EXTRA_EXPORTED_SUCCESS = "EXTRA_EXPORTED_SUCCESS"
