package app.upload4

/** What the upload screen asks its view model to do (start the upload, add a hashtag ...). */
interface UploadAction : UploadEvent
