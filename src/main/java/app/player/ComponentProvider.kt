package app.player

import android.graphics.Paint
import t8.q_2
import t8.x_2
import app.runnable.l_2

class ComponentProvider(private val id: Int) : () -> Any {
  override fun invoke(): Any = when (id) {
    0 -> Paint().apply { isAntiAlias = true }

    1 -> {
      // These checks run before the constructor so each bound is validated against its partner,
      // for example min 10000 against max 15000.
      l_2.a("bufferForPlaybackMs", 1000, 0, "0")
      l_2.a("bufferForPlaybackAfterRebufferMs", 1000, 0, "0")
      l_2.a("minBufferMs", 10000, 1000, "bufferForPlaybackMs")
      l_2.a(
          "minBufferMs", 10000, 1000, "bufferForPlaybackAfterRebufferMs"
      )
      l_2.a("maxBufferMs", 15000, 10000, "minBufferMs")
      // The last two 1000 values match bufferForPlaybackMs and bufferForPlaybackAfterRebufferMs
      // checked above.
      l_2(q_2(), 10000, 15000, 1000, 1000, true)
    }

    2 -> x_2()

    else -> x_2().apply {
      e = true
      c = 30000
      d = 30000
    }
  }

  companion object {
    val PAINT_FACTORY: () -> Any = ComponentProvider(0)
    val LOAD_CONTROL_FACTORY: () -> Any = ComponentProvider(1)
    val HTTP_FACTORY: () -> Any = ComponentProvider(2)
    val SECONDARY_HTTP_FACTORY: () -> Any = ComponentProvider(3)
  }
}
