package bottomsheet

/*
 * How a bottom sheet sizes itself (BaseBottomSheetFragment): the app's LayoutMetrics, under the names the
 * sheets read it by: its height (the screen's, for a full-height sheet), the peek height it collapses to, whether it
 * skips the collapsed state, and a callback for its state changes.
 */
typealias SheetConfig = LayoutMetrics

val LayoutMetrics.height: Int get() = maxHeight
val LayoutMetrics.skipCollapsed: Boolean get() = expanded
val LayoutMetrics.callback get() = listener
