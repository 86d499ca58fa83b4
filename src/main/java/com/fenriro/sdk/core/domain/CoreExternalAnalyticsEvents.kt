/*
 * String event names for mask canceled, applied and downloaded events.
 */
package com.fenriro.sdk.core.domain

const val EXTERNAL_EVENT_MASK_CANCELED = "mask_canceled"
const val EXTERNAL_EVENT_MASK_APPLIED = "mask_applied"
const val EXTERNAL_EVENT_MASK_DOWNLOADED = "mask_downloaded"
