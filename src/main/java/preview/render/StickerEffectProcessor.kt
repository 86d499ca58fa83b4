/*
 * Converts tagged overlay views on a preview surface into timed video effects in player
 * coordinates. execute orders the views by layer and rescales each one from surface pixels into a
 * 9:16 container as wide as the player. It then builds a text effect from the tag's bitmap or a
 * GIF effect from its sticker file, and emits the list once.
 */
package preview.render

import android.content.Context
import android.net.Uri
import usecase.FlowUseCase
import com.fenriro.sdk.core.effects.RectParams
import com.fenriro.sdk.effects.ve.VideoEffectsHelper
import com.fenriro.sdk.ve.effects.VisualTimedEffect
import com.fenriro.sdk.ve.ext.setCoordinates
import io.ixteto.lib.element.ViewTag
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.util.UUID

class StickerEffectProcessor(
    private val context: Context
) : FlowUseCase<Params, List<VisualTimedEffect>>() {

    override suspend fun execute(
        flowCollector: FlowCollector<List<VisualTimedEffect>>,
        value: Params
    ) {
        value as Params

        // These are the surface frame size in pixels; view coordinates are divided by them to
        // rescale.
        val scaleX = value.surfaceHolder.surfaceFrame.width().toFloat()
        val scaleY = value.surfaceHolder.surfaceFrame.height().toFloat()

        val playerWidth: Int = value.playerWidth
        val playerHeight: Int = value.playerHeight

        // Views without a ViewTag are dropped; sorting by layer ascending puts lower layers first
        // in the emitted list.
        val validatedViews = value.addedViews
            .filter { it.tag is ViewTag }
            .map { Pair(it, it.tag as ViewTag) }
            .sortedWith(compareBy { it.second.layer })

        val visualTimedEffects = validatedViews.map { pairViewTag ->
            val view = pairViewTag.first
            val viewTag = pairViewTag.second

            val containerWidth = playerWidth
            // The player area is treated as a 9:16 container, centred vertically
            val containerHeight = playerWidth * 16 / 9

            // Example: playerWidth 1080 gives containerHeight 1920; with playerHeight 1800 the
            // offset is 60, and y is reduced by it so it counts from the player's top.
            val heightOffset = (containerHeight - playerHeight) / 2

            // Example: surface width 540, view width 270 and player width 1080 give w = 540.
            val w = view.width * containerWidth / scaleX
            // Height follows the view's own aspect ratio rather than the vertical scale.
            val h = view.height.toFloat() / view.width * w
            val x = view.x * containerWidth / scaleX
            val y = view.y * containerHeight / scaleY

            val rectParams = RectParams()
            rectParams.setCoordinates(
                x, y - heightOffset,
                w, h,
                view.scaleX,
                view.rotation, view.matrix
            )

            val bitmap = viewTag.bitmap
            // A bitmap on the tag makes a text effect; otherwise the tag's file names a GIF in the
            // stickers folder.
            if (bitmap != null) {
                VisualTimedEffect(
                    VideoEffectsHelper.createTextEffect(
                        UUID.randomUUID(),
                        bitmap,
                        rectParams
                    )
                )
            } else {
                val uuid = UUID.randomUUID()
                val stickersDir = File(context.getExternalFilesDir(null), "ve-resources/stickers")
                if (!stickersDir.exists()) {
                    stickersDir.mkdir()
                }
                VisualTimedEffect(
                    VideoEffectsHelper.createGifEffect(
                        uuid,
                        Uri.fromFile(File(stickersDir, viewTag.file)),
                        rectParams
                    )
                )
            }

        }

        flowCollector.emit(visualTimedEffects)
    }
}
