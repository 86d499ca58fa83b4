/*
 * An ExportEvent carrying an issue's name and message.
 */
package export

data class TrackingExportIssue(val name: String, val message: String) : ExportEvent
