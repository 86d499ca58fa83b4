package app.dialog.style

import app.dialog.NegativeButton
import app.dialog.PositivePalette

// The dialog buttons' looks under the names the search history screen gives them.

/** The filled, primary button. */
typealias PositiveButtonStyle = PositivePalette

/** The outlined, secondary button. */
typealias NegativeButtonStyle = NegativeButton
