package validation

/** An id that names nothing: 0 (a missing PROFILE_ID extra) or below. */
fun isEmptyId(id: Int): Boolean = id <= 0
