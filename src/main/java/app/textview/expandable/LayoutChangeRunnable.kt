/*
 * Returns a layout listener that removes itself on its first layout change, copies the view's
 * current text into originalText, and sets the expandable state by comparing line counts. While
 * the view is collapsed, it then applies the collapsed text for the new layout, and finally runs
 * the optional callback.
 */
package app.textview.expandable

import android.view.View
import io.ixteto.util.customview.textview.ExpandableDescriptionView

fun LayoutChangeRunnable(
    descriptionView: ExpandableDescriptionView,
    callback: Runnable?
): View.OnLayoutChangeListener = object : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // runs only once, on the next layout pass
        view.removeOnLayoutChangeListener(this)
        descriptionView.originalText = descriptionView.text
        // For example, lineCount 5 with collapsedLineCount 3 passes true, while 3 and 3 pass
        // false.
        descriptionView.updateExpandable(descriptionView.lineCount > descriptionView.collapsedLineCount)
        if (descriptionView.isCollapsed) {
            descriptionView.applyCollapsedText(descriptionView.layout)
        }
        callback?.run()
    }
}
