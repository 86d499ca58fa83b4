package io.ixteto.util.customview.rolling.strategy

/** Which way a rolling column's characters move: up or down (or sideways) into place. */
enum class Direction(val vertical: Boolean) {
    SCROLL_UP(true),
    SCROLL_DOWN(true),
    SCROLL_LEFT(false),
    SCROLL_RIGHT(false),
}
