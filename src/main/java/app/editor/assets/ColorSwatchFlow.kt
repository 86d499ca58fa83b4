/*
 * Use case that reads the color list string array, paints one square bitmap per hex entry and
 * emits the whole list as a single value, running on the Default dispatcher passed to FlowUseCase.
 * Each item's id is its array index as a string, so reordering the resource changes the ids.
 */
package app.editor.assets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import usecase.FlowUseCase
import app.textstyle.BitmapColorItem
import io.ixteto.th.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one solid color bitmap per entry of the color list resource.
 */
class ColorSwatchFlow(private val context: Context) : FlowUseCase<Unit, List<BitmapColorItem>>(Dispatchers.Default) {

    // Edge length in pixels of each swatch bitmap.
    private val swatchSize: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.color_swatch_size)
    }

    override suspend fun execute(collector: FlowCollector<List<BitmapColorItem>>, parameter: Unit) {
        val swatches = context.resources.getStringArray(R.array.color_list).mapIndexed { index, hexColor ->
            val bitmap = Bitmap.createBitmap(swatchSize, swatchSize, Bitmap.Config.ARGB_8888)
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException otherwise, which ends the flow before anything is emitted.
            val intColor = Color.parseColor(hexColor)
            Canvas(bitmap).drawColor(intColor)
            BitmapColorItem(id = index.toString(), bitmap = bitmap, color = intColor)
        }
        collector.emit(swatches)
    }
}
