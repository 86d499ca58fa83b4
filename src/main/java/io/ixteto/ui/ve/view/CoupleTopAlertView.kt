/*
 * Shows short text alerts by sliding one of two stacked TextViews down from above the top edge to
 * a configured y, then back up. show stores the text, then swaps roles: the view marked shown
 * slides out while the other slides in with the new text. Each view's shown flag lives in its tag,
 * set true when a slide-in starts and false when a slide-out ends. Styling and timing come from
 * XML attributes read once in init, before the two views are first created and added.
 */
package io.ixteto.ui.ve.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.display.DisplayUtils
import ui.viewhandlers.CoupleAlertViewSupplier
import io.ixteto.th.R.styleable as AttrStyleables

class CoupleTopAlertView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {

    companion object {
        const val ZERO_VALUE = 0

        // Whether the alert is shown is kept in the view's tag
        private val TextView.aliveVisible: Boolean
            get() {
                // A tag that is not a Boolean, such as the null tag before the first slide, reads
                // as hidden.
                return this.tag as? Boolean ?: false
            }

        private fun TextView.init(alertView: CoupleTopAlertView) {
            setTextAppearance(alertView.textAppearanceRes)
            setBackgroundResource(alertView.backgroundRes)
            setTextColor(alertView.textColor)
            setPadding(
                alertView.alertPadding,
                alertView.alertPadding,
                alertView.alertPadding,
                alertView.alertPadding
            )
            gravity = Gravity.CENTER
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        /** A new alert text view styled from the view's attributes. */
        fun createAlertTextView(alertView: CoupleTopAlertView): TextView =
            TextView(alertView.context).apply { init(alertView) }

        fun firstView(alertView: CoupleTopAlertView): TextView = alertView.firstView

        fun secondView(alertView: CoupleTopAlertView): TextView = alertView.secondView
    }

    /**
     * Start y, 50 dp above the top edge, put back on every attach.
     */
    private val defaultAlertY: Float by lazy { -DisplayUtils.dpToPx(50).toFloat() }

    private val firstView: TextView by lazy(CoupleAlertViewSupplier(this, 1))
    private val secondView: TextView by lazy(CoupleAlertViewSupplier(this, 2))

    private var content: String = ""

    /**
     * One runnable is posted on either view; removeCallbacks with the same instance cancels a
     * pending auto-hide before it is posted again.
     */
    private val autoHideRunnable: Runnable by lazy(CoupleAlertViewSupplier(this, 0))

    /** Slides out the given alert view if it is shown. */
    fun hide(view: TextView) {
        if (view.aliveVisible) {
            view.slideOut()
        }
    }

    fun showAlert(content: String) = show(content)

    private val textAppearanceRes: Int
    private val textColor: Int
    private val backgroundRes: Int
    private val alertPadding: Int
    private val showDuration: Long
    private val hideDuration: Long
    private val autoHideDelay: Long
    private val
            alertY: Float

    init {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            AttrStyleables.CoupleTopAlertView
        )

        this.textAppearanceRes = typedArray.getResourceId(
            5,
            ZERO_VALUE
        )

        this.textColor = typedArray.getColor(
            6, Color.WHITE
        )

        this.backgroundRes = typedArray.getResourceId(
            0, ZERO_VALUE
        )

        this.alertPadding = typedArray.getDimensionPixelSize(
            7,
            DisplayUtils.dpToPx(9)
        )

        // Durations are read as integers and given to ViewPropertyAnimator in milliseconds: 250 to
        // show, 150 to hide and 3000 before auto-hide when the attribute is unset.
        this.showDuration = typedArray.getInteger(
            4,
            250
        ).toLong()

        this.hideDuration = typedArray.getInteger(
            1,
            150
        ).toLong()

        this.autoHideDelay = typedArray.getInteger(
            2,
            3000
        ).toLong()

        this.alertY = typedArray.getDimensionPixelSize(
            3,
            DisplayUtils.dpToPx(84)
        ).toFloat()

        typedArray.recycle()

        // The lazy views are first read here, after every style field above has been assigned.
        addView(this.firstView)
        addView(this.secondView)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    fun TextView.slideOut() {
        // The target y is minus the view's own measured height, which puts its bottom edge at the
        // container's top; the view still reads as shown until the animation ends.
        animate().y(-measuredHeight.toFloat()).setDuration(hideDuration).withEndAction {
            tag = false
        }.start()
    }

    fun show(content: String) {
        this.content = content
        // Example: if the first view is shown, it slides out and the second slides in with the new
        // text; otherwise the first slides in and the second is sent out even if it is already
        // hidden.
        if (firstView.aliveVisible) {
            firstView.slideOut()
            secondView.slideIn()
        } else {
            firstView.slideIn()
            secondView.slideOut()
        }

        // Restarts the auto-hide timer on whichever view's tag reads true at this point.
        if (firstView.aliveVisible) {
            firstView.removeCallbacks(autoHideRunnable)
            firstView.postDelayed(autoHideRunnable, autoHideDelay)
        }

        if (secondView.aliveVisible) {
            secondView.removeCallbacks(autoHideRunnable)
            secondView.postDelayed(autoHideRunnable, autoHideDelay)
        }
    }

    fun TextView.slideIn() {
        // The text is set at once, but the shown flag flips only when the animation starts.
        text = content
        animate().y(alertY).setDuration(showDuration).withStartAction {
            tag = true
        }.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        firstView.y = defaultAlertY
        secondView.y = defaultAlertY
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending auto-hides so none runs after the view has left its window.
        firstView.removeCallbacks(autoHideRunnable)
        secondView.removeCallbacks(autoHideRunnable)
    }
}
