package export

/**
 * What the export screen sends to its view model: start an export, or report how one went.
 */
sealed interface ExportEvent
