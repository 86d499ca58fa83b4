/*
 * Loads the device's images and videos from MediaStore into per-album state flows and exposes the
 * chosen album's media for a picker sheet. onStart queries external files newest first and keeps
 * only rows that point to an existing image or video file. Each kept row is added to the catch-all
 * "ALL_ALBUM_NAME" album and to an album keyed by its bucket name, and that album is created the
 * first time the bucket appears. A job then copies the catch-all album's media list into
 * mediaSource, and SelectAlbum intents replace that job with one that follows a different album.
 * ChangeMotionState intents set actionIds, and combinedState re-emits the current action whenever
 * either the action or the media list changes.
 */
package gallery.picker

import android.Manifest
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import app.crashlytics.CrashReporter
import app.util2.CoroutineLauncher
import app.viewmodel.BaseViewModel

import timber.log.Timber

import io.ixteto.core.data.model.GalleryAlbum
import io.ixteto.core.data.model.GalleryMedia
import io.ixteto.th.R

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

import utils.emitValue
import utils.isImagePath
import utils.isVideoPath

class GalleryViewModel(val context: Context) : BaseViewModel<SetLoadingJob>(0) {

    /**
     * albums starts with only the catch-all entry, and bucket albums are appended after it; the
     * size == 1 check in onStart depends on this starting size.
     */
    val albums =
        MutableStateFlow(listOf(GalleryAlbum("ALL_ALBUM_NAME", "", "")))
    val albumsReadOnly = albums.asStateFlow()

    private val mediaSource = MutableStateFlow<List<GalleryMedia>>(emptyList())
    /**
     * Holds the current motion state id, starting at R.id.start.
     */
    private val actionIds = MutableStateFlow(R.id.start)

    private val selectedAlbum = MutableStateFlow("ALL_ALBUM_NAME")
    val selectedAlbumReadOnly = selectedAlbum.asStateFlow()

    /**
     * The media list value is ignored, so a new list only re-emits the current action wrapped in a
     * ChangeMotionState.
     */
    val combinedState = t4.FlowSteps.s(
        combine(actionIds, mediaSource) { action, _ ->
            ChangeMotionState(action)
        }
    )

    /**
     * The single collector that copies an album's list into mediaSource; each new selection
     * cancels it first so two albums never write mediaSource at the same time.
     */
    private var mediaJob: Job? = null

    /** The chosen album's name, the sheet's title. */
    val title get() = selectedAlbumReadOnly

    /** The chosen album's media. */
    val mediaItems get() = mediaSource.asStateFlow()

    /** Reads the albums and their media from the device, once the permissions are granted. */
    fun loadAlbums() = start()

    /**
     * API 33 and later ask for the media-specific read permissions; older versions ask for the
     * storage permissions.
     */
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    // region Init
    override fun onStart() {
        System.gc()
        CoroutineLauncher.launchInScope(this) {
            val contentUri: Uri = MediaStore.Files.getContentUri("external")

            // Keeps only rows typed as image or video that have a positive size; selectionArgs
            // fill the two placeholders in order, image first and then video.
            val selection =
                "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " +
                        MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND " +
                        MediaStore.MediaColumns.SIZE + " > 0"
            val selectionArgs = arrayOf(
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
            )

            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.DURATION,
            )
            val sortOrder = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"


            val cursor = context.contentResolver.query(
                contentUri,
                projection,
                selection,
                selectionArgs,
                sortOrder,
            )
            // A null or empty cursor skips the loop, and the count step and the null-safe close
            // further down still run.
            if (cursor != null && cursor.moveToFirst()) {

                // Cache column indices once — avoid re-resolving by name on every row
                val pathCol: Int
                val mimeTypeCol: Int
                // Path and MIME type are required: if either index lookup throws, the coroutine
                // returns and no album receives any media.
                try {
                    pathCol =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                    mimeTypeCol =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
                } catch (e: Exception) {
                    Timber.e("getColumnIndex of pathCol or mimeType failed: ${e.message}")
                    return@launchInScope
                }

                var albumCol: Int? = null
                var displayNameCol: Int? = null
                var durationCol: Int? = null
                // If the bucket lookup throws, albumCol stays null and every media item lands in
                // an album named by the empty string; if the display name lookup throws, albumCol
                // keeps its index and only the name and duration are dropped.
                try {
                    albumCol =
                        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    displayNameCol =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                    // A missing DURATION column is logged and treated as no duration
                    try {
                        durationCol =
                            cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)
                    } catch (e: Exception) {
                        durationCol = null
                        Timber.e("getColumnIndex of extra info failed: ${e.message}")
                    }
                } catch (e: Exception) {
                    displayNameCol = null
                    durationCol = null
                    Timber.e("getColumnIndex of extra info failed: ${e.message}")
                }

                do {
                    // Columns may hold NULL, so every read checks for it first
                    val path = if (cursor.isNull(pathCol)) null else cursor.getString(pathCol)
                    val bucketName = albumCol?.let { col ->
                        if (cursor.isNull(col)) null else cursor.getString(col)
                    }
                    val displayName = displayNameCol?.let { col ->
                        if (cursor.isNull(col)) null else cursor.getString(col)
                    }
                    val mimeType =
                        if (cursor.isNull(mimeTypeCol)) null else cursor.getString(mimeTypeCol)
                    val duration = durationCol?.let { col ->
                        if (cursor.isNull(col)) null else cursor.getLong(col)
                    } ?: 0L

                    // continue inside a do-while jumps to the moveToNext condition, so skipped
                    // rows still advance the cursor.
                    if (path.isNullOrEmpty() || mimeType.isNullOrEmpty()) continue
                    val file = File(path)

                    if (!( file.exists() && file.isFile
                                && ( isImagePath(path) || isVideoPath(path) ) ))
                        continue
                    val contentUri2 = Uri.fromFile(file)

                    // Videos whose stored duration is 0 get it read from the file itself
                    var finalDuration = duration
                    // For example, a video row whose DURATION is NULL gives duration 0, so the
                    // retriever reads the file's metadata; a result of "0" or no value keeps it at
                    // 0 and the row is skipped. Images keep 0.
                    if (finalDuration == 0L && isVideoPath(path)) {
                        val retriever = MediaMetadataRetriever()
                        try {
                            retriever.setDataSource(context, contentUri2)
                            val durationStr =
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            finalDuration = durationStr?.toLong() ?: 0L
                            retriever.release()
                            if (finalDuration == 0L) continue
                        } catch (e: Exception) {
                            // Files the retriever cannot read are reported and skipped
                            CrashReporter.recordError(
                                tag = "GalleryMediaIssue",
                                error = e,
                            )
                            retriever.release()
                            continue
                        }
                    }

                    val media = GalleryMedia(
                        contentUri2,
                        displayName.orEmpty(),
                        bucketName.orEmpty(),
                        finalDuration,
                        !isImagePath(path) && isVideoPath(path),
                    )

                    // The catch-all entry receives every kept media item. Its cover is set only
                    // while albums holds just that entry, which is before the first bucket album
                    // is created below, so the first kept row, the newest by sort order, becomes
                    // its cover.
                    albums.value.find { it.name == "ALL_ALBUM_NAME" }?.let { allAlbum ->
                        if (albums.value.size == 1) {
                            allAlbum.coverImagePath = path
                        }
                        emitValue(
                            allAlbum.mediaList,
                            buildList {
                                addAll(allAlbum.mediaList.value)
                                add(media)
                            },
                            "GalleryViewModel"
                        )
                    }

                    // Use `getOrPut`-style to find-or-create the album, then add media
                    val albumItem = albums.value.find { it.name == bucketName.orEmpty() }
                        ?: albums.value.let { currentAlbums ->
                            emitValue(
                                albums,
                                buildList {
                                    // A new album copies the current list and appends an entry
                                    // named by the bucket, with the file's parent directory path
                                    // (empty if there is none) and this file's path.
                                    addAll(currentAlbums)
                                    add(
                                        GalleryAlbum(
                                            bucketName.orEmpty(),
                                            file.parentFile?.absolutePath.orEmpty(),
                                            path,
                                        )
                                    )
                                },
                                "GalleryViewModel"
                            )
                            // After the extended list is emitted, the album is looked up again in
                            // albums.value to get the newly added instance.
                            albums.value.find { it.name == bucketName.orEmpty() }
                        }

                    // albumItem is null only if that lookup finds nothing; in that case the media
                    // item goes only to the catch-all album.
                    albumItem?.mediaList?.let {
                        emitValue(
                            it,
                            buildList {
                                addAll(it.value)
                                add(media)
                            },
                            "GalleryViewModel"
                        )
                    }
                } while (cursor.moveToNext())
            }

            // Counts are stored as strings once, after all rows are read, so they reflect the
            // final list sizes.
            albums.value.forEach {  galleryAlbum ->
                galleryAlbum.mediaCount = galleryAlbum.mediaList.value.size.toString()
            }

            cursor?.close()
        }

        // React to album selection
        mediaJob?.cancel()
        // In onStart this job always follows the catch-all album, and the title it sets is the
        // localized R.string.all rather than the internal key.
        mediaJob = CoroutineLauncher.launchInScopeFirst(this) {
            val albumName = "ALL_ALBUM_NAME"
            System.gc()
            if (albumName == "ALL_ALBUM_NAME") {
                selectedAlbum.emit(context.getString(R.string.all))
            } else {
                selectedAlbum.emit(albumName)
            }
            // collect suspends for as long as the album's flow is active, so this job keeps
            // updating mediaSource until the next selection cancels it.
            albums.value.find { it.name == albumName }?.mediaList?.let { flow ->
                flow.collect { mediaList ->
                    mediaSource.value = mediaList
                }
            }
        }
    }
    // endregion

    // region Intent handling
    override suspend fun processIntent(intent: SetLoadingJob) {
        when (intent) {

            is SelectAlbum -> {
                // albumId is matched against album names; any name other than the catch-all key is
                // shown as the title unchanged.
                val albumName = intent.albumId
                mediaJob?.cancel()
                mediaJob = CoroutineLauncher.launchInScopeFirst(this) {
                    System.gc()
                    if (albumName == "ALL_ALBUM_NAME") {
                        selectedAlbum.emit(context.getString(R.string.all))
                    } else {
                        selectedAlbum.emit(albumName)
                    }
                    // If no album has this name, nothing is collected and mediaSource keeps the
                    // previous album's list.
                    albums.value.find { it.name == albumName }?.mediaList?.collect { mediaList ->
                        mediaSource.value = mediaList
                    }
                }
            }

            is ChangeMotionState -> {
                // Setting actionIds makes combinedState emit the new action.
                actionIds.value = intent.state
            }

        }
    }

    // endregion
}
