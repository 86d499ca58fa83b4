/*
 * Queues a system DownloadManager download of a feed's video into the public Downloads folder,
 * then registers a completion receiver whose callback does nothing. The feed's playlist URL is
 * rewritten into a file URL, and the download gets a timestamped file name.
 */
package app.feed.action

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment

import androidx.core.content.ContextCompat

import io.ixteto.core.data.model.feed.FeedEntity

fun downloadVideo(feedEntity: FeedEntity, viewModel: FeedViewModel) {
  val receiver =
      androidx.appcompat.app.DownloadCompleteReceiver().apply {
        onComplete = NoOpCallback
      }
  val currentTimeMillis = System.currentTimeMillis()
  // For example, time 1000 and feed id 42 give "1000_42.mp4".
  val fileName = currentTimeMillis.toString() + "_" + feedEntity.id + ".mp4"
  val videoUrl = feedEntity.videoUrl
  // Replace the HLS playlist part of the URL with the downloadable file name
  val originalUrl =
      if (videoUrl == null) {
        // With no video URL, nothing is queued and no receiver is registered.
        return
      } else {
        try {
          // Keeps the text before the first "vod.m3u8" and appends the file name, so
          // ".../v/vod.m3u8" becomes ".../v/user_download_video.mp4".
          videoUrl.split("vod.m3u8")[0] + "user_download_video.mp4"
        } catch (e: Exception) {
          ""
        }
      }
  val context = viewModel.context
  val downloadRequest =
      DownloadManager.Request(Uri.parse(originalUrl))
          .setAllowedNetworkTypes(
              DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
          )
          .setTitle(fileName)
          .setDescription("Clipwave Download Video")
          .setNotificationVisibility(
              DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
          )
          .setAllowedOverMetered(true)
          .setAllowedOverRoaming(false)
          .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
  val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
  downloadManager.enqueue(downloadRequest)
  // The receiver is registered only after the enqueue and is not exported.
  ContextCompat.registerReceiver(
      context, receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
      ContextCompat.RECEIVER_NOT_EXPORTED
  )
}
