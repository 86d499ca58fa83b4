package io.ixteto.util.customview.rolling.strategy

/** Which way a rolling number's characters move when it changes. */
enum class Direction {
    SCROLL_UP,
    SCROLL_DOWN,
}
