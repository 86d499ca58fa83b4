package aa

/** The app's string-building step that R8 outlined into one class: appends a flag and a suffix and gives the text. */
object ToStringEnd {
    @JvmStatic
    fun appendBoolean(builder: StringBuilder, value: Boolean, suffix: String): String = builder.append(value).append(suffix).toString()
}
