/*
 * Contract for showing user notifications when an export starts, succeeds (given the success
 * result) or fails.
 */
package com.fenriro.sdk.export.data

interface ExportNotificationManager {

    fun showSuccessfulExportNotification(successResult: ExportResult.Success)
    fun showExportStartedNotification()
    fun showFailedExportExportNotification()
}
