/*
 * Describes one gallery album by its name, folder, cover path and count text, and exposes its
 * media through a StateFlow that starts empty for callers to fill in later. Identity comes from
 * the four text fields only, so two albums with different loaded media still compare equal.
 */
package io.ixteto.core.data.model

import kotlinx.coroutines.flow.MutableStateFlow

class GalleryAlbum(name: String, private val folder: String, coverImagePath: String, mediaCount: String = "") {

    var name: String = name
        private set
    var coverImagePath: String = coverImagePath
    var mediaCount: String = mediaCount

    // Observable holder of the album's media, starting out empty
    val mediaList = MutableStateFlow(emptyList<GalleryMedia>())

    override fun equals(other: Any?): Boolean {
        if (other is GalleryAlbum) {
            return name == other.name &&
                    folder == other.folder &&
                    coverImagePath == other.coverImagePath &&
                    other.mediaCount == mediaCount
        }
        return false
    }

    /**
     * Hashes the same four fields that equals uses; coverImagePath and mediaCount are var, so
     * changing either one changes the hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + folder.hashCode()
        result = 31 * result + coverImagePath.hashCode()
        result = 31 * result + mediaCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "GalleryAlbum(name=$name, folder=$folder, coverImagePath=$coverImagePath, mediaCount=$mediaCount)"
    }
}
