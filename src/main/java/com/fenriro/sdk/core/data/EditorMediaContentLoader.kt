/*
 * Reads the device's shared media store to build gallery entries for the editor and to find the
 * newest usable media item. Queries go to the external files collection. They are filtered by a
 * SQL selection built from the chosen media types, in which videos are limited to three MIME types
 * and a minimum duration, and they are sorted newest first. Each cursor row becomes a Picture,
 * Video or Empty according to its MIME type, and the validation wrapper checks every built uri.
 * The gallery list is cached after the first load and dropped when media content changes.
 */
package com.fenriro.sdk.core.data

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.ext.isNotNullOrEmpty
import com.fenriro.sdk.core.media.MediaType
import com.fenriro.sdk.core.media.gallery.Empty
import com.fenriro.sdk.core.media.gallery.Picture
import com.fenriro.sdk.core.media.gallery.SimpleGalleryResource
import com.fenriro.sdk.core.media.gallery.SimpleMediaDataProvider
import com.fenriro.sdk.core.media.gallery.Video

/**
 * Serves three roles over one media store: cached gallery loading, lookup of the latest resource,
 * and conversion of a single content uri. minSourceVideoDuration is compared directly against the
 * DURATION column, so it uses that column's unit.
 */
open class EditorMediaContentLoader(
    private val context: Context,
    private val minSourceVideoDuration: Long,
    internal val mediaValidationWrapper: MediaDataGalleryValidationWrapper
) : MediaContentChangeListener, LastMediaResourceProvider,
    SimpleMediaDataProvider {
    /**
     * Null means not loaded yet or cleared by onMediaContentChanged; an empty list still counts as
     * a cached result and is returned as is.
     */
    var cachedSimpleDataList: List<SimpleGalleryResource>? = null

    companion object {
        const val INDEX_MEDIA_ID = MediaStore.Files.FileColumns._ID
        const val DISPLAY_NAME = MediaStore.Files.FileColumns.DISPLAY_NAME
        const val MIME_TYPE = MediaStore.Files.FileColumns.MIME_TYPE
        const val DATE_ADDED = MediaStore.Files.FileColumns.DATE_ADDED
        /**
         * Newest rows come first, so scanning stops at the most recently added item that passes
         * validation.
         */
        const val SORT_ORDER_DATE_DESC = "$DATE_ADDED DESC"
        const val MEDIA_TYPE = MediaStore.Files.FileColumns.MEDIA_TYPE
        const val DURATION = MediaStore.Video.VideoColumns.DURATION
        const val ALBUM_NAME = MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME
        val MEDIA_DATA_URI: Uri = MediaStore.Files.getContentUri("external")
        val VIDEO_URI: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val PICTURES_URI: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        /**
         * Only the id column is read from rows fetched with this projection.
         */
        val LAST_RESOURCE_PROJECTION = arrayOf(
            INDEX_MEDIA_ID,
            DATE_ADDED
        )
        val SIMPLE_MEDIA_DATA_PROJECTION = arrayOf(
            INDEX_MEDIA_ID,
            DISPLAY_NAME,
            MIME_TYPE,
            ALBUM_NAME,
            DURATION
        )

        /**
         * Same as the media projection but without DURATION, used when a single image uri is
         * converted.
         */
        val SIMPLE_IMAGE_DATA_PROJECTION = arrayOf(
            INDEX_MEDIA_ID,
            DISPLAY_NAME,
            MIME_TYPE,
            ALBUM_NAME
        )

        /**
         * Only these MIME types are accepted for videos in the query; images are matched by media
         * type alone.
         */
        private val SUPPORTED_VIDEO_MIME_TYPE = setOf(
            "video/mp4",
            "video/avc",
            "video/quicktime"
        )
    }

    /**
     * Fetches all matching images and videos in one query, maps every row, then closes the cursor;
     * a null cursor gives an empty list.
     */
    private fun extractSimpleMediaDataFromGallery(): List<SimpleGalleryResource> {
        val mediaTypes = listOf(MediaType.Image, MediaType.Video)

        val cursor = context.contentResolver.query(
            MEDIA_DATA_URI,
            SIMPLE_MEDIA_DATA_PROJECTION,
            buildSelection(mediaTypes),
            null,
            SORT_ORDER_DATE_DESC
        )
        val resultList = extractDataList(cursor) { dataCursor ->
            toSimpleGalleryResource(dataCursor)
        }
        cursor?.close()
        return resultList
    }

    /**
     * Returns an open cursor of ids for the given types, newest first; parseMediaCursor takes
     * ownership and closes it.
     */
    private fun getLastSortedMediaResources(mediaTypes: List<MediaType>): Cursor? {
        return context.contentResolver.query(
            MEDIA_DATA_URI,
            LAST_RESOURCE_PROJECTION,
            buildSelection(mediaTypes),
            null,
            SORT_ORDER_DATE_DESC
        )
    }

    /**
     * Walks the cursor until a valid file is found; returns the last checked uri.
     */
    private fun parseMediaCursor(cursor: Cursor?): Uri? {
        // The loop stops at the first row whose uri validates as VALID_FILE or when rows run out,
        // so any non-empty cursor yields a non-null result; the cursor is closed on both paths.
        return if (cursor?.moveToFirst() == true) {
            var uri: Uri
            do {
                val id = cursor.getLong(cursor.getColumnIndex(INDEX_MEDIA_ID))
                uri = ContentUris.withAppendedId(MEDIA_DATA_URI, id)
            } while (mediaValidationWrapper.validate(uri) != MediaValidationResultType.VALID_FILE && cursor.moveToNext())
            cursor.close()
            uri
        } else {
            cursor?.close()
            null
        }
    }

    /**
     * Joins the video clause and the image clause with OR; with both types the result reads ((mime
     * clauses) AND duration >= min) OR media_type = MEDIA_TYPE_IMAGE. Order within the collection
     * does not matter, and if neither type is present nothing is appended.
     */
    fun buildSelection(mediaTypes: Collection<MediaType>): String {
        return StringBuilder().apply {
            var isAddedFirst = false
            if (mediaTypes.contains(MediaType.Video)) {
                append(buildVideoSelection())
                isAddedFirst = true
            }
            if (mediaTypes.contains(MediaType.Image)) {
                if (isAddedFirst) {
                    append(" OR ")
                }
                append("$MEDIA_TYPE = ${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}")
            }
        }.toString()
    }

    /**
     * Builds a parenthesised OR of the supported MIME types and requires the duration to reach
     * minSourceVideoDuration; with a minimum of 3000 the text ends in ') AND duration >= 3000)'.
     */
    fun buildVideoSelection(): String {
        val mimeTypes = SUPPORTED_VIDEO_MIME_TYPE.map { "$MIME_TYPE='$it'" }
        return buildString {
            append("((")
            mimeTypes.forEachIndexed { index, s ->
                append(s)
                if (index < mimeTypes.size - 1) append(" OR ")
            }
            append(") AND $DURATION >= $minSourceVideoDuration)")
        }
    }

    private fun toPicture(cursor: Cursor): Picture {
        val picId = cursor.getLong(cursor.getColumnIndex(INDEX_MEDIA_ID))
        val videoUri = ContentUris.withAppendedId(PICTURES_URI, picId)
        val albumColumnIndex = cursor.getColumnIndex(ALBUM_NAME)
        // A missing album name becomes an empty string.
        val album: String = (if (cursor.isNull(albumColumnIndex)) null
        else cursor.getString(
            albumColumnIndex
        )).orEmpty()
        val nameColumnIndex = cursor.getColumnIndex(DISPLAY_NAME)
        // Falls back to the uri's last segment, which is the appended id, so row 42 with no name
        // gets the display name 42-42.
        val name =
            (if (cursor.isNull(nameColumnIndex)) null else cursor.getString(nameColumnIndex))
                ?: videoUri.lastPathSegment

        // Display names are prefixed with the id, so id 42 and name a.jpg give 42-a.jpg.
        return Picture(
            sourceUri = videoUri,
            displayName = "$picId-$name",
            albumName = album,
            validationResultType = mediaValidationWrapper.validate(videoUri)
        )
    }

    private fun toVideo(cursor: Cursor): Video {
        val videoId = cursor.getLong(cursor.getColumnIndex(INDEX_MEDIA_ID))
        val videoUri = ContentUris.withAppendedId(VIDEO_URI, videoId)

        val albumColumnIndex = cursor.getColumnIndex(ALBUM_NAME)
        val album: String? = if (cursor.isNull(albumColumnIndex)) null else cursor.getString(
            albumColumnIndex
        )
        val nameColumnIndex = cursor.getColumnIndex(DISPLAY_NAME)
        val name =
            (if (cursor.isNull(nameColumnIndex)) null else cursor.getString(nameColumnIndex))
                ?: videoUri.lastPathSegment

        val durationIndex = cursor.getColumnIndex(DURATION)
        // Duration is read as text and parsed when the Video is built; a null or non-numeric value
        // becomes 0.
        val duration: String? = if (cursor.isNull(durationIndex)) null else cursor.getString(
            durationIndex
        )

        return Video(
            sourceUri = videoUri,
            displayName = "$videoId-$name",
            albumName = album.orEmpty(),
            duration = duration?.toLongOrNull() ?: 0L,
            validationResultType = mediaValidationWrapper.validate(videoUri)
        )
    }

    /**
     * Dispatches on the row's MIME type; a null MIME type, or one that SupportedMediaResourceType
     * does not map to PICTURE or VIDEO, yields Empty.
     */
    private fun toSimpleGalleryResource(cursor: Cursor): SimpleGalleryResource {
        val mimeType = cursor.getString(cursor.getColumnIndex(MIME_TYPE))
            ?: return Empty()
        return when (SupportedMediaResourceType.findTypeByMimeType(mimeType)) {
            SupportedMediaResourceType.PICTURE -> toPicture(cursor)
            SupportedMediaResourceType.VIDEO -> toVideo(cursor)
            else -> Empty()
        }
    }

    /**
     * Throws IllegalArgumentException for uris without the content scheme. The resolver's MIME
     * type picks the projection, and the single row is mapped like a gallery row. Empty is
     * returned when the query gives no cursor or no row, and use closes the cursor.
     */
    override fun convertToSimpleGalleryResource(uri: Uri): SimpleGalleryResource {
        require(uri.scheme == ContentResolver.SCHEME_CONTENT) { "Wrong uri scheme passed to convert into SimpleGalleryResource" }
        val mimeType = context.contentResolver.getType(uri).orEmpty()
        val projectionType = when (SupportedMediaResourceType.findTypeByMimeType(mimeType)) {
            SupportedMediaResourceType.PICTURE -> SIMPLE_IMAGE_DATA_PROJECTION
            SupportedMediaResourceType.VIDEO -> SIMPLE_MEDIA_DATA_PROJECTION
            else -> arrayOf<String>()
        }
        return context.contentResolver.query(uri, projectionType, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) toSimpleGalleryResource(cursor) else Empty()
        } ?: Empty()
    }

    /**
     * Advances with moveToNext from the cursor's current position, so a fresh cursor yields every
     * row. mapFunction receives the same cursor for each row and must read its values before
     * returning. Closing the cursor is left to the caller.
     */
    fun <T> extractDataList(cursor: Cursor?, mapFunction: (Cursor) -> T): List<T> {
        return cursor?.let {
            generateSequence { if (it.moveToNext()) it else null }
                .map { mapFunction(it) }
                .toList()
        } ?: emptyList()
    }

    /**
     * Videos are searched first; images are queried only when the video query returns no cursor or
     * no rows.
     */
    override fun getLastResourceUri(): Uri? {
        return parseMediaCursor(
            getLastSortedMediaResources(listOf(MediaType.Video))
        ) ?: parseMediaCursor(
            getLastSortedMediaResources(listOf(MediaType.Image))
        )
    }

    fun Cursor.getStringNonNull(index: Int): String {
        return getString(index) ?: ""
    }

    /**
     * Returns a list of SimpleGalleryResource elements. Caches result for the next calls.
     * */
    override fun loadSimpleGalleryResources(): List<SimpleGalleryResource> {
        // Keeps only entries whose sourceUri passes isNotNullOrEmpty and stores that filtered list
        // as the cache.
        return cachedSimpleDataList ?: extractSimpleMediaDataFromGallery().filter {
            it.sourceUri.isNotNullOrEmpty
        }.also {
            cachedSimpleDataList = it
        }
    }

    /**
     * Clear cache on gallery changed event
     * */
    override fun onMediaContentChanged() {
        cachedSimpleDataList = null
    }

}
