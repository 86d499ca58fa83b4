package io.ixteto.ui.customview

/** Turns the view's scrolling on or off (the call form the level screen uses). */
fun CustomScrollView.setScrollEnabled(enabled: Boolean) {
    scrollEnabled = enabled
}
