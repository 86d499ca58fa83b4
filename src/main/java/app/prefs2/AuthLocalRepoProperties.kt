package app.prefs2

import io.ixteto.core.data.model.Profile

// The local auth repository's values as properties, the way the settings screens read them.

val AuthLocalRepoImpl.cachingMyProfile: Profile?
    get() = getCachingMyProfile()

val AuthLocalRepoImpl.loginMethod: String
    get() = getLoginMethod()
