package app.routes

import android.net.Uri

/** The in-app places that a deep link opens, by the name its address ends with. */
enum class Routes(val path: String) {
    HOME("home"),
    SEARCH("search"),
    PROFILE("profile"),
    CAMERA("camera"),
    BENEFITS("benefits"),
    NONE("");

    companion object {
        /** The route that [link] names with its last path segment or its host; NONE for any other link. */
        fun parse(link: String): Routes {
            if (link.isBlank()) return NONE
            val uri = Uri.parse(link)
            val name = (uri.lastPathSegment ?: uri.host).orEmpty()
            return entries.firstOrNull { it != NONE && it.path.equals(name, ignoreCase = true) } ?: NONE
        }
    }
}
