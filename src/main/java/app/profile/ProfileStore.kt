package app.profile

/** The signed-in user's stored profile id, under the name the camera's and music detail's clicks cast to. */
typealias ProfileStore = app.prefs2.AuthLocalRepoImpl
