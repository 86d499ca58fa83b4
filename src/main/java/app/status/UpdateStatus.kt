package app.status

import io.ixteto.core.data.model.StatusData

/** Asks to show the status bar for the screen and theme in [data]. */
class UpdateStatus(val data: StatusData)
