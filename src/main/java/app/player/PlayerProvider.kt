package app.player

import androidx.fragment.app.v0_2

class PlayerProvider(
  private val type: Int,
  private val holder: SetLoadingJob,
) : () -> Any? {

  override fun invoke() = when (type) {
    // b is assigned twice with a fresh instance; the second assignment is the one kept.
    0 -> com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory().apply {
      b = v0_2()
      a = holder.cache
      e = holder.httpFactory.value
      b = v0_2()
      c = u8.d_2().apply {
        a = holder.cache
      }
      d = false
      f = 2
      x = v0_2()
    }

    else -> com.google.android.exoplayer2.ExoPlayer.Builder(holder.context).apply {
      val loadControl = holder.loadControl.value
      ot.d_2.v(!t)
      f = w6.s_2(loadControl, 0)
    }.build().apply {
      // The player is registered as its own listener after it is built.
      this.setRepeatMode(2)
      this.addListener(holder)
    }
  }
}
