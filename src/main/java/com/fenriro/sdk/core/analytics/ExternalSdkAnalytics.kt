/*
 * Declares a public top-level string constant TAG, importable from this package.
 */
package com.fenriro.sdk.core.analytics

const val TAG = "ExternalSdkAnalytics"
