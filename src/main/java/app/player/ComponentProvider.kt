/*
 * Builds a new player component on each call, chosen by id: an anti-aliased Paint, a load control
 * or an HTTP data source factory; the companion fixes one provider per id.
 */
package app.player

import android.graphics.Paint
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

class ComponentProvider(private val id: Int) : () -> Any {
  override fun invoke(): Any = when (id) {
    0 -> Paint().apply { isAntiAlias = true }

    // Buffers at least 10 s and at most 15 s, and needs 1 s before playback starts or resumes
    // after a rebuffer.
    1 -> DefaultLoadControl.Builder().setBufferDurationsMs(10000, 15000, 1000, 1000)
      .setPrioritizeTimeOverSizeThresholds(true).build()

    2 -> DefaultHttpDataSource.Factory()

    else -> DefaultHttpDataSource.Factory().apply {
      // Any id other than 0 to 2 gives a factory that follows cross-protocol redirects and allows
      // 30 s each to connect and to read.
      setAllowCrossProtocolRedirects(true)
      setConnectTimeoutMs(30000)
      setReadTimeoutMs(30000)
    }
  }

  companion object {
    val PAINT_FACTORY: () -> Any = ComponentProvider(0)
    val LOAD_CONTROL_FACTORY: () -> Any = ComponentProvider(1)
    val HTTP_FACTORY: () -> Any = ComponentProvider(2)
    val SECONDARY_HTTP_FACTORY: () -> Any = ComponentProvider(3)
  }
}
