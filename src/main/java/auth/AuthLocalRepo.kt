package auth

/** The signed-in account's local store, under the package the feed view option screen imports it from. */
typealias AuthLocalRepo = app.prefs2.AuthLocalRepo
typealias AuthLocalRepoImpl = app.prefs2.AuthLocalRepoImpl
