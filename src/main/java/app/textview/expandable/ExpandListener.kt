package app.textview.expandable

import io.ixteto.util.customview.textview.ExpandableDescriptionView

/** Told when an expandable description switches between its "more" and "less" labels. */
interface ExpandListener {
    fun showMoreLabel(view: ExpandableDescriptionView)

    fun showLessLabel(view: ExpandableDescriptionView)
}
