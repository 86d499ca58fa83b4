package app.player

import app.runnable.e2_2

class FirstFrameHandler : (e2_2) -> Unit {
  override fun invoke(listener: e2_2) {
    listener.onRenderedFirstFrame()
  }

  companion object {
    /**
     * One shared instance serves every first-frame event because it holds no state.
     */
    val RENDERED_FIRST_FRAME = FirstFrameHandler()
  }
}
