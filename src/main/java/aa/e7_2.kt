package aa

/** The app's string-building step that R8 outlined into one class: appends a flag and a suffix and gives the text. */
object e7_2 {
    @JvmStatic
    fun q(builder: StringBuilder, value: Boolean, suffix: String): String = builder.append(value).append(suffix).toString()
}
