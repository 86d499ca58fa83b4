/*
 * Sets a TextureView transform that stretches one axis by the ratio of the video's aspect to the
 * view's and shifts it so the picture stays centred; player.fitToWidth picks the vertical axis,
 * otherwise the horizontal one.
 */
package app.player

import android.view.TextureView

class AspectRatioHandler(
  private val player: VideoPlayer,
  private val videoWidth: Float,
  private val videoHeight: Float,
) : (TextureView) -> Unit {

  override fun invoke(view: TextureView) {
    view.matrix.reset()
    if (player.fitToWidth) {
      // For example, a 1920 by 1080 video in a 1080 by 1920 view gives scale
      // 1080·1080/(1920·1920) ≈ 0.32.
      val scale = (videoHeight * view.width) / (view.height * videoWidth)
      val matrix = view.matrix
      // With that 0.32 scale and a 1920 view height, the offset is about 653, which centres the
      // shrunk height.
      val offset = ((1.0f - scale) * view.height) / 2
      matrix.setScale(1.0f, scale)
      matrix.postTranslate(0.0f, offset)
      view.setTransform(matrix)
    } else {
      // A 1920 by 1080 video in a 1080 by 1920 view gives about 3.16 here and an offset of about
      // −1166.
      val scale = (videoWidth * view.height) / (view.width * videoHeight)
      val matrix = view.matrix
      val offset = ((1.0f - scale) * view.width) / 2
      matrix.setScale(scale, 1.0f)
      matrix.postTranslate(offset, 0.0f)
      view.setTransform(matrix)
    }
  }
}
