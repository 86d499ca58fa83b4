/*
 * Wraps toggleExpand on the given view as a callback that takes no arguments.
 */
package app.textview.expandable

import io.ixteto.util.customview.textview.ExpandableDescriptionView

fun DescriptionCollapseFunction(
    receiver: ExpandableDescriptionView
): () -> Unit = { ExpandableDescriptionView.toggleExpand(receiver) }
