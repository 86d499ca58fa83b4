package app.runnable

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/* RecyclerView's and Snackbar's members under the names the lambda groups of this package use (R8's names). */

/** The adapter's item count. */
fun RecyclerView.Adapter<*>.d(): Int = itemCount

/** Scrolls so that [position] sits [offset] pixels below the list's top edge. */
fun LinearLayoutManager.l1(position: Int, offset: Int) = scrollToPositionWithOffset(position, offset)

/** The laid-out row view at [position], or null. */
fun RecyclerView.LayoutManager.t(position: Int): View? = findViewByPosition(position)

/** Hands [list] to the adapter's differ; [commitCallback] runs once the list is shown. */
fun <T> ListAdapter<T, *>.y(list: List<T>?, commitCallback: Runnable?) = submitList(list, commitCallback)

/**
 * Ends the bar with the dismiss [event] (BaseTransientBottomBar's dispatchDismiss): the profile screens' message
 * bar is hidden with DISMISS_EVENT_MANUAL (3), which is what dismiss() sends.
 */
fun Snackbar.setState(event: Int) {
    if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL) dismiss()
}
