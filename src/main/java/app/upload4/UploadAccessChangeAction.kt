package app.upload4

import io.ixteto.ui.ve.upload.thumbnail.model.UploadAccessType

/** The access type chosen in the upload screen's access sheet. */
data class UploadAccessChangeAction(val accessType: UploadAccessType)
