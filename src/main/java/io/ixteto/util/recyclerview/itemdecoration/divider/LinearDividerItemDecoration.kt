package io.ixteto.util.recyclerview.itemdecoration.divider

/**
 * The options of a linear list divider (app.divider.DividerDecoration): the list's orientation and
 * which items get a divider.
 */
object LinearDividerItemDecoration {
    enum class Orientation {
        HORIZONTAL,
        VERTICAL
    }

    enum class Type {
        ALL,
        TOP,
        SECOND,
        MIDDLE_BETWEEN,
        MIDDLE,
        BOTTOM,
        EVERY,
        TOP_END_BOTTOM_MIDDLE,
        TOP_START_BOTTOM_END,
        DELEGATE
    }
}
