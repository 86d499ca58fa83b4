/*
 * An ExportEvent carrying the list of exported videos.
 */
package export

import com.fenriro.sdk.export.data.ExportedVideo

data class TrackingExportInfo(val exportedVideo: List<ExportedVideo>) : ExportEvent
