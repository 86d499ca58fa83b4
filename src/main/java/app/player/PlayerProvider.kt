/*
 * Builds, by type, either a caching data source factory or the ExoPlayer itself, drawing on the
 * holder's cache, HTTP factory, load control and context.
 */
package app.player

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink

class PlayerProvider(
  private val type: Int,
  private val holder: VideoPlayer,
) : () -> Any? {

  override fun invoke() = when (type) {
    0 -> com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory().apply {
      setCacheReadDataSourceFactory(FileDataSource.Factory())
      setCache(holder.cache)
      // Network reads come from the holder's HTTP factory, and the cache sink below writes to the
      // same cache that reads use.
      setUpstreamDataSourceFactory(holder.httpFactory.value as DataSource.Factory)
      setCacheReadDataSourceFactory(FileDataSource.Factory())
      setCacheWriteDataSinkFactory(CacheDataSink.Factory().apply {
        setCache(holder.cache)
      })
      setFlags(2)
    }

    else -> com.google.android.exoplayer2.ExoPlayer.Builder(holder.context).apply {
      val loadControl = holder.loadControl.value
      setLoadControl(loadControl as com.google.android.exoplayer2.LoadControl)
    }.build().apply {
      this.setRepeatMode(2)
      // The holder is registered as a listener, so it receives this player's events.
      this.addListener(holder)
    }
  }
}
