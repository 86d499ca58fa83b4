package io.ixteto.ui.ve.upload.main.model

/** How the upload ended (app.upload4: OnUploadSuccess, OnUploadFailed ...), as the progress dialog hears it. */
typealias UploadResultEffect = app.upload4.UploadEvent
