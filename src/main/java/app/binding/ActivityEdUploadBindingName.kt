package app.binding

/** activity_upload's binding under the name the upload lambdas use (the upload screen binds it as ChatScreenBinding). */
typealias ActivityEdUploadBinding = ChatScreenBinding
