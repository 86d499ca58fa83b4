package app.ui.expand

/** A view that expands to a size it is given, which ExpandAnimatorListener keeps in step with its animation. */
interface ExpandableContainer {
    var size: Int
}
