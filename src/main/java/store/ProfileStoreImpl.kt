package store

/** The cached signed-in profile's store (the app's local auth repository). */
typealias ProfileStoreImpl = app.prefs2.AuthLocalRepoImpl
