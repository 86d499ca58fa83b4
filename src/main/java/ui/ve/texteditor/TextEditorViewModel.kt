/*
 * Holds the text editor's state: font and colour lists loaded from two asset flows, one shared
 * style builder, and the gravity and background settings. Clicks arrive through handleAction,
 * which changes the builder, re-emits it on textStyleEvents and rewrites the list whose selection
 * changed, so the dialog's observers redraw. The lists stay null until onStart runs through
 * fetchFontAndColor.
 */
package ui.ve.texteditor

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.editor.assets.ColorSwatchFlow
import app.editor.assets.FontTypefaceFlow
import io.ixteto.lib.element.TextStyleBuilder as StyleBuilder
import app.textstyle.BitmapColorItem
import app.textstyle.TypefaceItem
import app.viewmodel.BaseViewModel
import io.ixteto.th.R
import io.ixteto.ui.ve.editor.text.VETextEditorViewModel.TextBackground
import io.ixteto.ui.ve.editor.text.VETextEditorViewModel.TextGravity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class TextEditorViewModel(
    context: Context,
    val getTextFontAdapterData: FontTypefaceFlow,
    val getTextColorAdapterData: ColorSwatchFlow
) : BaseViewModel<EditorAction>(0) {

    /**
     * Null means not loaded yet. After loading this holds a list, which is empty if the source
     * flow failed.
     */
    @JvmField val fontItems = MutableStateFlow<List<TypefaceItem>?>(null)
    val fontItemsState = fontItems.asSharedFlow()

    @JvmField val colorItems = MutableStateFlow<List<BitmapColorItem>?>(null)
    val colorItemsState = colorItems.asSharedFlow()

    /**
     * Marks that no colour is chosen. It is set on the builder at start and stays in
     * currentStyleId until a colour is picked.
     */
    private val emptyIndex = -1
    val textGravity = TextGravity.CENTER
    /**
     * Both paddings come from dp4 converted to pixels once, at construction.
     */
    val horizontalPadding: Float =
        context.resources.getDimensionPixelSize(R.dimen.dp4).toFloat()
    val verticalPadding: Int =
        context.resources.getDimensionPixelSize(R.dimen.dp4)

    var currentStyleId = emptyIndex
    @JvmField var textStyleBuilder = StyleBuilder()

    /**
     * Replay of one, so a collector that subscribes later still receives the last builder emitted.
     */
    val textStyleEvents = MutableSharedFlow<StyleBuilder>(1)
    val textStyleEventsState = textStyleEvents.asSharedFlow()

    @JvmField val textGravityFlow =
        MutableStateFlow(textGravity)
    val textGravityState =
        textGravityFlow.asStateFlow()

    val textBackgroundFlow =
        MutableStateFlow(TextBackground.DEFAULT)
    val textBackgroundState =
        textBackgroundFlow.asStateFlow()

    override fun onStart() {
        // Resets the shared builder to no colour index, centre gravity and the vertical padding
        // before any selection.
        textStyleBuilder =
            textStyleBuilder.apply {
                setIndex(emptyIndex)
                setGravity(textGravity.alignment())
                setVerticalPadding(verticalPadding)
            }

        viewModelScope.launch {
            // Each item's id is its list position, and only the first starts selected. For
            // example, three fonts give ids "0", "1" and "2", with "0" selected. If the source
            // fails, an empty list is emitted instead.
            getTextFontAdapterData(Unit)
                .map { list ->
                    list.mapIndexed { index, fontProvider ->
                        TypefaceItem(
                            id = index.toString(),
                            typeface = fontProvider.typeface,
                            isSelected = index == 0
                        )
                    }
                }
                .catch { emit(emptyList()) }
                .catch { }
                .collect { list: List<TypefaceItem> ->
                    fontItems.value = list
                }
        }

        viewModelScope.launch {
            // Same mapping as for fonts. A failure in the colour source leaves an empty list
            // rather than null.
            getTextColorAdapterData(Unit)
                .map { list ->
                    list.mapIndexed { index, colorProvider ->
                        BitmapColorItem(
                            id = index.toString(),
                            bitmap = colorProvider.bitmap,
                            color = colorProvider.color,
                            isSelected = index == 0
                        )
                    }
                }
                .catch { emit(emptyList()) }
                .catch { }
                .collect { list: List<BitmapColorItem> ->
                    colorItems.value = list
                }
        }
    }

    /** Loads the font and colour lists (the dialog asks once, when it is created). */
    fun fetchFontAndColor() = start()

    /**
     * Each branch launches its work in viewModelScope and returns at once, so handleAction does
     * not wait for the style to be emitted.
     */
    override suspend fun handleAction(action: EditorAction) {
        when (action) {
            is SelectColor -> {
                val item = action.data
                viewModelScope.launch {
                    // The colour value itself becomes the builder index, so after a pick
                    // currentStyleId holds that colour instead of -1.
                    currentStyleId = item.color
                    // apply changes and returns the same builder, so every emit sends the one
                    // object that earlier receivers already hold.
                    textStyleBuilder = textStyleBuilder.apply {
                        setIndex(currentStyleId)
                    }
                    textStyleEvents.emit(textStyleBuilder)

                    // Rebuilds every item, with isSelected true only where the id matches the
                    // picked one. A null list stays null.
                    colorItems.value = colorItems.value?.map {
                        BitmapColorItem(
                            id = it.id,
                            bitmap = it.bitmap,
                            color = it.color,
                            isSelected = item.id == it.id
                        )
                    }
                    // A colour pick also runs updateTextBackground with false, in its own
                    // coroutine launched after the style is emitted.
                    viewModelScope.launch { updateTextBackground(false) }
                }
            }

            is SelectFont -> {
                val item = action.data
                viewModelScope.launch {
                    textStyleBuilder = textStyleBuilder.apply {
                        setTypeface(item.typeface)
                    }
                    textStyleEvents.emit(textStyleBuilder)

                    // Unlike a colour pick, a font pick leaves currentStyleId and the background
                    // untouched.
                    fontItems.value = fontItems.value?.map {
                        TypefaceItem(
                            id = it.id,
                            typeface = it.typeface,
                            isSelected = item.id == it.id
                        )
                    }
                }
            }

            is ChangeTextAlignAction -> {
                // Gravity changes are delegated to TextGravityCycler, which runs as a coroutine
                // body given this view model.
                viewModelScope.launch(block = TextGravityCycler(this@TextEditorViewModel, null) as suspend CoroutineScope.() -> Unit)
            }

            is ChangeTextBackgroundAction -> {
                // The background action passes true, where a colour pick passes false.
                viewModelScope.launch { updateTextBackground(true) }
            }
        }
    }
}
