/*
 * Finds the newest image or video in the external MediaStore files table, ordered by DATE_TAKEN
 * descending, and emits a rounded, center-cropped square thumbnail of it loaded through Glide. The
 * cursor is read and closed before the image load starts. Glide's callback is bridged into the
 * coroutine by suspendCancellableCoroutine through ResourceContinuationTarget. An empty query or a
 * null bitmap ends the flow without emitting.
 */
package app.slideshow

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

import usecase.FlowUseCase

import com.bumptech.glide.Glide

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import io.ixteto.th.R

import com.bumptech.glide.request.RequestOptions

import kotlinx.coroutines.suspendCancellableCoroutine

import app.util2.CoroutineLauncher
import mellevio.ResourceContinuationTarget

class LatestGalleryThumbnailFlow(
    private val context: Context
) : FlowUseCase<Unit, Bitmap>() {

    override suspend fun execute(collector: kotlinx.coroutines.flow.FlowCollector<Bitmap>, value: Unit) = collectThumbnail(collector)

    /** The thumbnail's load, under the name its suspended state (UriResolveStepContinuation) resumes it by. */
    suspend fun collectThumbnail(collector: kotlinx.coroutines.flow.FlowCollector<Bitmap>) {
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore
                .Files.FileColumns.DATE_TAKEN, MediaStore.Files.FileColumns.MIME_TYPE
        )

        // Only rows whose MEDIA_TYPE is video or image match, so other files such as audio are
        // left out.
        val mediaTypeSelection =
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + " or " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE

        val query = context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            mediaTypeSelection,
            null,
            MediaStore.Files.FileColumns.DATE_TAKEN + " DESC"
        )

        // Without a cursor or a first row, the flow completes empty; the close covers a cursor
        // that exists but has no rows.
        if (query == null || !query.moveToFirst()) {
            query?.close()
            return
        }

        // Column 1 of the projection is the file path (DATA)
        val filePath = query.getString(1)
        query.close()
        // The !! throws NullPointerException when the newest row's DATA column is null, so the
        // flow fails instead of completing empty.
        filePath!!

        val iconSize = CoroutineLauncher.dimenToPixels(R.dimen.ve_gallery_icon_size, context)
        val thumbCornerSize = CoroutineLauncher.dimenToPixels(R.dimen.dp8, context)

        // The request is sized to a square of iconSize, center-cropped and then rounded by
        // thumbCornerSize; the transforms are listed in that order.
        val thumbnailBitmap =
            suspendCancellableCoroutine<Bitmap?> { bc ->
                val request = Glide.with(context).asBitmap()
                    .load(filePath)
                    .apply(RequestOptions().override(iconSize, iconSize))
                    .transform(CenterCrop(), RoundedCorners(thumbCornerSize))
                request.into(ResourceContinuationTarget<Bitmap>(3, bc))
            } ?: return

        collector.emit(thumbnailBitmap)
    }
}
