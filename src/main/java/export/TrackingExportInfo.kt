package export

/**
 * Reports which playlist items ended up in the exported video.
 */
data class TrackingExportInfo(val exportedVideo: List<PlaylistItem>) : ExportEvent
