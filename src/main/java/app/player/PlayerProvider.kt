package app.player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

class PlayerProvider(
  private val type: Int,
  private val holder: SetLoadingJob,
) : () -> Any? {

  override fun invoke() = when (type) {
    // Reads the cache, fills it from the HTTP source and falls back to the network when the cache
    // fails.
    0 -> CacheDataSource.Factory()
      .setCache(holder.cache)
      .setCacheReadDataSourceFactory(FileDataSource.Factory())
      .setUpstreamDataSourceFactory(holder.httpFactory.value)
      .setCacheWriteDataSinkFactory(CacheDataSink.Factory().setCache(holder.cache))
      .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    else -> ExoPlayer.Builder(holder.context)
      .setLoadControl(holder.loadControl.value)
      .build().apply {
        // The player is registered as its own listener after it is built.
        repeatMode = Player.REPEAT_MODE_ALL
        addListener(holder)
      }
  }
}
