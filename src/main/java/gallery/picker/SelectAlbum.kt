/*
 * Action carrying the tapped album's name; albumId simply returns that same id.
 */
package gallery.picker

data class SelectAlbum(val id: String) : SetLoadingJob {
    val albumId: String
        get() = id
}
