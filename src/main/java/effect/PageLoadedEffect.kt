package effect

/** A page of a video grid arrived. */
data object PageLoadedEffect
