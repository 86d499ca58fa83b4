/*
 * A link movement method for a text view that turns taps into the onDoubleTap callback and uses
 * onContentScrollableChanged to report whether the content's scroll boundary was reached. For each
 * gesture, onTouchEvent first reports the scroll boundary, then handles taps on empty space, then
 * clickable spans, then tap and drag tracking. The down position, lastY and downScrollY are shared
 * across the events of one gesture. The secondary constructor wires both callbacks to an
 * ExpandableDescriptionView, and the delegated properties expose the same flags under that view's
 * names.
 */
package app.textview.expandable

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import io.ixteto.util.customview.textview.ExpandableDescriptionView
import kotlin.math.abs

class ExpandableMovementMethod(
    context: Context,
    val onDoubleTap: () -> Unit,
    val onContentScrollableChanged: (Boolean) -> Unit

) : LinkMovementMethod() {

    /**
     * Also read and written as expanded; when false, events other than span taps never reach
     * LinkMovementMethod.
     */
    var expandable: Boolean = false
    var scrollable: Boolean = false

    /**
     * The minimum vertical movement, in pixels, before a move counts as a drag.
     */
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    var tapEnabled = false
    var dragging = false
    var downX: Float = 0f
    var downY: Float = 0f
    /**
     * The y of the previous event; the drag block updates it on each move, while the boundary
     * block only reads it.
     */
    var lastY: Float = 0f
    /**
     * The widget's scrollY at the down event; a tap only counts if the scroll is unchanged at
     * release.
     */
    var downScrollY: Int = 0
    /**
     * Also read and written as animating; while it is true, every event is consumed and ignored.
     */
    var disabled: Boolean = false

    /**
     * For an expandable description view: a tap on it toggles it, and whether its content may
     * scroll goes to its contentScrollableListener.
     */
    constructor(context: Context, view: ExpandableDescriptionView) : this(
        context,
        { ExpandableDescriptionView.toggleExpand(view) },
        { view.contentScrollableListener?.invoke(it) },
    )

    /** The description view's state under its own names. */
    var expanded: Boolean by ::expandable
    var canExpand: Boolean by ::scrollable
    var animating: Boolean by ::disabled
    var enableToggleClickable: Boolean by ::tapEnabled

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        if (disabled) return true
        if (widget == null) return super.onTouchEvent(widget, buffer, event)
        if (event == null) return super.onTouchEvent(widget, buffer, event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y

                // At the start of a gesture, false is reported only when the content can both
                // expand and scroll.
                if (expandable && scrollable) {
                    onContentScrollableChanged.invoke(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                onContentScrollableChanged.invoke(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // A positive dy means the finger moved up; for example, lastY 500 and y 480 give
                // dy 20.
                val dy: Float = lastY - event.y

                if (expandable && scrollable) {

                    //check bottom
                    if (dy > 0f) {
                        val scroll = widget.scrollY
                        // This is the bottom when the visible height plus the scroll reaches the
                        // layout height, for example height 300, scrollY 500 and layout 800; the
                        // move is then consumed.
                        if (widget.height + scroll >= widget.layout.height) {
                            onContentScrollableChanged.invoke(true)
                            return true
                        }
                    }

                    //check top
                    if (dy < 0f && widget.scrollY == 0) {
                        onContentScrollableChanged.invoke(true)
                        return true
                    }

                    onContentScrollableChanged.invoke(false)
                }
            }
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
            downScrollY = widget.scrollY
        }

        if (event.action == MotionEvent.ACTION_UP) {
            // Converts the touch point to layout coordinates by removing padding and adding the
            // scroll offset.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            val start: Float = layout.getLineLeft(line)
            val end: Float = layout.getLineRight(line)

            // handle empty space tap
            if (x > end || (x >= 0 && x < start)) {
                if (isWithinTapDistance(event) && widget.scrollY == downScrollY) {
                    onDoubleTap()
                }
                return true
            }
        }

        if (buffer == null) return super.onTouchEvent(widget, null, event)
        var isTap = false

        // detect a release on a clickable span
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) {
            var x = event.x
            var y = event.y
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)

            val links = buffer.getSpans<ClickableSpan>(off, off, ClickableSpan::class.java)
            // Only a release over a ClickableSpan counts as a span tap; on a press, the span
            // lookup runs but isTap stays false.
            isTap = (links.isNotEmpty()) && event.action == MotionEvent.ACTION_UP
        }

        if (scrollable && tapEnabled && !isTap) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downScrollY = widget.scrollY
                    dragging = false
                    lastY = event.y
                    downX = event.x
                    downY = event.y

                }
                MotionEvent.ACTION_UP -> {
                    if (!dragging) {
                        if (widget.scrollY == downScrollY && isWithinTapDistance(event)) {
                            onDoubleTap()
                            return true
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    var y = event.y
                    val dy: Float = lastY - y

                    if (!dragging) {
                        // Once |dy| reaches touchSlop, dragging stays true until the next down
                        // event resets it.
                        dragging = Math.abs(dy) >= touchSlop
                    }

                    lastY = event.y

                    // Moves below the slop are consumed here.
                    if (!dragging) return true
                }
            }
        }
        // Only span taps, or any event while expandable is true, reach LinkMovementMethod;
        // otherwise false is returned.
        return if (isTap || expandable) super.onTouchEvent(widget, buffer, event) else false
    }

    /**
     * Returns true when the event lies within 200 pixels of the down point on each axis; for
     * example, down (100,100) and up (250,90) give dx 150 and dy 10, so the result is true.
     */
    fun isWithinTapDistance(event: MotionEvent): Boolean {
        val dx = abs(downX - event.x)
        val dy = abs(downY - event.y)
        return dx <= 200 && dy <= 200
    }
}
