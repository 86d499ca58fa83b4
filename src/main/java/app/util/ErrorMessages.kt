package app.util

/** The user-facing error text with the technical [detail] appended, for error reports and logs. */
fun String.toErrorMessage(detail: String): String = "$this ($detail)"
