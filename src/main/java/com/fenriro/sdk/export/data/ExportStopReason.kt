/*
 * Why an export was stopped, as carried by ExportResult.Stopped.
 */
package com.fenriro.sdk.export.data

enum class ExportStopReason {
    CANCEL,
    INTERRUPT,
}
