package app.data

/** The session cache's implementation under the name the celpick effects cast to. */
typealias AuthLocalRepository_Impl = app.prefs2.AuthLocalRepoImpl
