package io.ixteto.ui.ve.editor.trim.transition

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import app.editor2.TrimmingDialog
import com.google.android.material.card.MaterialCardView
import p4.ViewBindingAdapters

/*
 * The trimming dialog's transitions: the card grows into place when the dialog opens, shrinks to
 * the timeline when it closes, and the ratio and speed panels slide in and out. Each runs on the
 * laid-out view, and an observer drops it when the dialog is destroyed first.
 */

private fun ConstraintLayout.animate(onEnd: () -> Unit, change: ConstraintSet.() -> Unit) {
    val set = ConstraintSet().apply { clone(this@animate) }
    set.change()
    val transition = ChangeBounds().addListener(object : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) = onEnd()
    })
    TransitionManager.beginDelayedTransition(this, transition)
    set.applyTo(this)
}

object TrimmingTransitionStartHelper {
    /** Grows [card] to [width] by [height] in [layout], then calls [onEnd]. */
    fun start(fragment: Fragment, layout: ConstraintLayout, card: MaterialCardView, width: Int, height: Int, onEnd: () -> Unit) {
        val action = Runnable {
            layout.animate(onEnd) {
                constrainWidth(card.id, width)
                constrainHeight(card.id, height)
            }
        }
        fragment.lifecycle.addObserver(StartHelperObserver(fragment, card, action))
        card.post(action)
    }
}

object TrimmingTransitionEndHelper {
    /** Shrinks [card] to the width of the selection bar, then calls [onEnd]. */
    fun end(fragment: TrimmingDialog, card: MaterialCardView, selectionBarWidth: Int, onEnd: () -> Unit) {
        if (ViewBindingAdapters.isEndTransitionRunning) return
        ViewBindingAdapters.isEndTransitionRunning = true
        val layout = card.parent as ConstraintLayout
        val action = Runnable {
            layout.animate({
                ViewBindingAdapters.isEndTransitionRunning = false
                onEnd()
            }) { constrainWidth(card.id, selectionBarWidth) }
        }
        fragment.lifecycle.addObserver(EndHelperObserver(fragment, card, action))
        card.post(action)
    }
}

object TrimmingTransitionActionHelper {
    fun View.showActionView(fragment: TrimmingDialog, layout: ConstraintLayout, viewId: Int) = slide(fragment, layout, viewId, true)

    fun View.hideActionView(fragment: TrimmingDialog, layout: ConstraintLayout, viewId: Int) = slide(fragment, layout, viewId, false)

    private fun View.slide(fragment: TrimmingDialog, layout: ConstraintLayout, viewId: Int, show: Boolean) {
        val action = Runnable {
            layout.animate({}) { setVisibility(viewId, if (show) View.VISIBLE else View.GONE) }
        }
        val panel = this as LinearLayout
        fragment.lifecycle.addObserver(
            if (show) ShowActionViewObserver(fragment, panel, action) else HideActionViewObserver(fragment, panel, action)
        )
        post(action)
    }
}
