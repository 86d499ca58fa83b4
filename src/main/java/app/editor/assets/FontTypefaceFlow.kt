/*
 * Use case that lists the files in the ve-resources/fonts asset folder, loads each one as a
 * Typeface and emits them as one list, using each file's position in the listing as its id.
 */
package app.editor.assets

import android.content.Context
import android.graphics.Typeface
import usecase.FlowUseCase
import app.textstyle.TypefaceItem
import com.fenriro.sdk.utils.ContextProvider
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a typeface for every font file in the bundled font assets.
 */
class FontTypefaceFlow(private val context: Context) : FlowUseCase<Unit, List<TypefaceItem>>() {
    override suspend fun execute(collector: FlowCollector<List<TypefaceItem>>, parameter: Unit) {
        val typefaces = context.assets.list("ve-resources/fonts")?.mapIndexed { index, fileName ->
            TypefaceItem(
                index.toString(),
                Typeface.createFromAsset(
                    ContextProvider.getAssets(),
                    "ve-resources/fonts/$fileName"
                )
            )
        }
        // AssetManager.list can return null, and then an empty list is emitted so collectors still
        // get one emission.
        collector.emit(typefaces ?: emptyList())
    }
}
