package gc

/** Seconds left as a count: none left when there is no value. */
fun Int?.toSeconds(): Int = this ?: 0
