package photo

/** The chat image preview (app.injection.PhotoFragment), under the package the chat's callbacks open it from. */
typealias PhotoFragment = app.injection.PhotoFragment
