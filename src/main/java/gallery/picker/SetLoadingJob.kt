package gallery.picker

/** What the gallery picker asks of its view model: an album to show, the sheet's motion state. */
interface SetLoadingJob
