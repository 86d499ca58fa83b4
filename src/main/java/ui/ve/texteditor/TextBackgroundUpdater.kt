/*
 * Picks the next text background mode or keeps the current one, and derives the foreground and
 * background colours for that mode from the current style colour. It then publishes the mode and
 * stores and emits the restyled builder. The emit is a suspend call, which is why the function is
 * suspend.
 */
package ui.ve.texteditor

import android.graphics.Color
import io.ixteto.ui.ve.editor.text.VETextEditorViewModel.TextBackground
import app.editor.ui.AdjustmentValues

suspend fun TextEditorViewModel.updateTextBackground(shouldCycle: Boolean) {
    // Wraps past the last entry: with three entries, ordinal 2 becomes (2 + 1) % 3 = 0.
    val nextBackground = textBackgroundState.value.let { current ->
        if (shouldCycle) TextBackground.entries[(current.ordinal + 1) % TextBackground.entries.size]
        else current
    }

    // Calculate style parameters based on background type
    val (foregroundColor, backgroundColor, opacity) = when (nextBackground) {
        // A black style colour would vanish against the black background colour, so it falls back
        // to white.
        TextBackground.IN_TEXT -> Triple(
            currentStyleId.takeIf { it != Color.BLACK } ?: Color.WHITE,
            Color.BLACK,
            horizontalPadding
        )

        TextBackground.EDGE_TEXT -> Triple(
            Color.BLACK,
            currentStyleId.takeIf { it != Color.BLACK && it != Color.WHITE } ?: Color.WHITE,
            horizontalPadding
        )

        // 0 is the fully transparent colour int.
        TextBackground.OFF_TEXT -> Triple(
            currentStyleId,
            0,
            horizontalPadding
        )
    }

    // Update UI state flow
    textBackgroundFlow.value = nextBackground

    // Build text element with new styling
    val builder = textStyleBuilder
    builder.setBackground(
        AdjustmentValues().apply {
            intensity = opacity
            brightness = backgroundColor
            saturation = 0
            contrast = 0
        }
    )
    builder.setColor(foregroundColor)

    // Store and emit updated element
    textStyleBuilder = builder
    textStyleEvents.emit(builder)
}
