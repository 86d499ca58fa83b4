package io.ixteto.util.customview.textview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import app.ui.expand.ExpandAnimatorListener
import app.display.DisplayUtils
import app.textview.expandable.ExpandErrorRunnable
import app.textview.expandable.ExpandListener
import app.textview.expandable.ExpandUpdateListener
import app.textview.expandable.ExpandableMovementMethod
import app.crashlytics.CrashReporter
import io.ixteto.th.R.styleable as AttrStyleables
import androidx.core.view.ViewCompat
import kotlin.math.max

/**
 * Text view that shows collapsedMaxLines lines with an ellipsis and animates its height between
 * the collapsed and full text, capped at maxExpandedHeight.
 */
class ExpandableDescriptionView : AppCompatTextView {

  companion object {
    private const val ZERO = 0

    /**
     * Waits until a layout with no pending request exists, then saves the text, decides whether it
     * overflows and ellipsizes it. A listener removes itself on the next layout, so only one waits
     * at a time.
     */
    private fun runWhenLaidOut(view: ExpandableDescriptionView, runnable: Runnable?) {
      if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
        view.fullText = view.text
        view.canExpand = view.lineCount > view.collapsedMaxLines

        if (view.canExpand) {
          applyEllipsis(view, view.layout)
        }

        runnable?.run()
      } else {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            v.removeOnLayoutChangeListener(this)
            runWhenLaidOut(view, runnable)
          }
        })
      }
    }

    @JvmStatic
    fun applyEllipsis(view: ExpandableDescriptionView, layout: Layout?) {
      val newLine = "\n"
      val ellipsisText = view.ellipsisText
      layout?.run {
        // Layout or span errors are reported instead of thrown, and the text is left as it was.
        runCatching {
          // The ellipsis replaces the end of the last visible line. For example, lineEnd 40 with "
          // ..." replaces characters 35 to 39, or 35 to 40 when the line ends without a newline,
          // in which case a newline is appended.
          val lineEndPos = getLineEnd(view.collapsedMaxLines - 1)
          val ellipsized = SpannableStringBuilder(view.fullText)
          if (!ellipsisText.isBlank()) {
            val startPos = lineEndPos - (if (ellipsized.indexOf(newLine, 0, false) == lineEndPos - 1) 1 else 0)
            ellipsized.replace(
                max(lineEndPos - ellipsisText.length - 1, ZERO), // start
                startPos, // end
                ellipsisText + (if (startPos == lineEndPos) newLine else ""))
          }

          view.text = ellipsized
        }.onFailure { exception ->
          CrashReporter.recordWithCustomKeys(ExpandErrorRunnable(view, exception))
        }
      }
    }

    @JvmStatic
    fun finishAnimating(view: ExpandableDescriptionView) {
      view.animating = false
    }

    /**
     * Collapses an expanded view; otherwise expands it to the full text height, capped at the maximum expanded height.
     */
    @JvmStatic
    fun toggleExpand(view: ExpandableDescriptionView) {
      val animationDuration = view.animationDuration
      if (view.canExpand) {
        when {
          view.expanded -> view.animateCollapse(animationDuration)
          !view.expanded && !view.animating && view.collapsedMaxLines >= ZERO -> {
            view.expandListener?.showLessLabel(view)

            // Reset width to measured width before using full height
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            // The collapsed height is recorded from an unbounded measure at the current width,
            // before the full text is set, so the collapse animation can return to it.
            view.collapsedHeight = view.measuredHeight
            view.animating = true
            view.maxLines = Integer.MAX_VALUE
            view.text = view.fullText
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val heightMeasuredSpec = view.measuredHeight

            // The target height is capped at maxExpandedHeight. By default that is 35 percent of
            // the screen height when the cap attribute is enabled.
            val collapsedSpecHeight = if (heightMeasuredSpec > view.maxExpandedHeight) { view.maxExpandedHeight } else { heightMeasuredSpec }

            val valueAnimator = ValueAnimator.ofInt(view.collapsedHeight, collapsedSpecHeight)
            valueAnimator.addUpdateListener(ExpandUpdateListener(view, 0))
            valueAnimator.addListener(ExpandAnimatorListener(view, collapsedSpecHeight, 1))
            valueAnimator.interpolator = view.expandInterpolator
            valueAnimator.setDuration(animationDuration).start()
          }
        }
      }
    }

    @JvmStatic
    fun applyCanExpand(view: ExpandableDescriptionView, canExpand: Boolean) {
      view.canExpand = canExpand
    }

    @JvmStatic
    fun applyExpanded(view: ExpandableDescriptionView, expanded: Boolean) {
      view.expanded = expanded
    }
  }

  /**
   * The flag setters below copy state into the movement method, which handles toggle taps and
   * scrolling, so the two stay in step.
   */
  private val customMovementMethod: ExpandableMovementMethod by lazy { ExpandableMovementMethod(context, this) }

  var expanded: Boolean = false
    private set(value) {
      field = value
      customMovementMethod.expanded = value
    }

  var canExpand: Boolean = false
    private set(value) {
      field = value
      customMovementMethod.canExpand = value
    }

  /** [canExpand] as the profile header's binding step reads it (IntroduceObserver 23: the text runs past its lines). */
  val enabled: Boolean get() = canExpand

  var animating: Boolean = false
    private set(value) {
      field = value
      customMovementMethod.animating = value
    }

  private var maxExpandedHeight = Integer.MAX_VALUE
  var animationDuration: Long = 0.toLong()

  private val collapsedMaxLines: Int
  private var collapsedHeight: Int = 0
  private var fullText: CharSequence? = null
  private val ellipsisText: String
  private var enableToggleClickable = false
    set(value) {
      field = value
      customMovementMethod.enableToggleClickable = value
    }
  var expandListener: ExpandListener? = null
  var stateListener: ((expanded: Boolean) -> Unit)? = null

  /** The screens' name for setting [expandListener]. */
  fun setListener(listener: ExpandListener?) {
    expandListener = listener
  }

  /** Expands or collapses the description, as a tap on its toggle label does. */
  fun toggle() = toggleExpand(this)

  /** The profile headers' names for [setExpandableText]: the text, and what runs once it is laid out. */
  fun observe(text: CharSequence, runnable: Runnable?) = setExpandableText(text, runnable)

  fun bindText(text: CharSequence, runnable: Runnable?) = setExpandableText(text, runnable)

  /** Told whether the content, scrolled to an edge, lets the parent take the gesture. */
  var contentScrollableListener: ((Boolean) -> Unit)? = null
  private var expandInterpolator: TimeInterpolator? = null
  private var collapseInterpolator: TimeInterpolator? = null

  constructor(context: Context, attrs: AttributeSet?)
      : super(context, attrs, 0) {
    // Styleable indexes: 0 is the toggle label color (read but not used here), 1 the ellipsis
    // text, 2 whether the height is capped, 3 whether the toggle is clickable, 4 the maximum
    // height and 5 the duration in milliseconds.
    val typedArray = context.obtainStyledAttributes(attrs, AttrStyleables.ExpandableDescriptionView, 0, 0)
    animationDuration = typedArray.getInt(5, 550).toLong()
    if (typedArray.getBoolean(2, true)) {
      maxExpandedHeight = typedArray.getDimensionPixelSize(4, (DisplayUtils.displayMetrics.heightPixels * 3.5 / 10).toInt())
    }
    val toggleLabelTextColor = typedArray.getColor(0, Color.WHITE)

    enableToggleClickable = typedArray.getBoolean(3, true)
    ellipsisText = typedArray.getString(1) ?: " ..."

    typedArray.recycle()

    // Taken from the XML maxLines when the view is built. Later changes to maxLines do not move
    // it.
    collapsedMaxLines = maxLines
    expandInterpolator = AccelerateDecelerateInterpolator()
    collapseInterpolator = AccelerateDecelerateInterpolator()

    movementMethod = customMovementMethod
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // When collapsedMaxLines is 0, the view is forced to zero height while it is collapsed and
    // idle.
    super.onMeasure(widthMeasureSpec, if (collapsedMaxLines == 0 && !expanded && !animating) {
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
    } else {
      heightMeasureSpec
    }
    )
  }

  /**
   * Animates an expanded, non-animating view back to its collapsed height.
   * Returns true when the collapse animation was started.
   */
  fun animateCollapse(animationDuration: Long): Boolean {
    var collapsing = false
    if (expanded && !animating && collapsedMaxLines >= ZERO) {

      // Scrolls back to the top first, because an expanded view capped in height may have been
      // scrolled.
      scrollTo(ZERO, ZERO)

      expandListener?.showMoreLabel(this)
      val valueAnimator = ValueAnimator.ofInt(measuredHeight, collapsedHeight)
      collapsing = true
      animating = true
      valueAnimator.addUpdateListener(ExpandUpdateListener(this, 1))
      valueAnimator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          expanded = false
          animating = false
          // maxLines is restored and the ellipsis reapplied only at the end, so the full text
          // stays visible while the view shrinks.
          maxLines = collapsedMaxLines
          applyEllipsis(this@ExpandableDescriptionView, layout)
        }
      })
      valueAnimator.interpolator = collapseInterpolator
      valueAnimator.duration = animationDuration
      valueAnimator.start()
    }
    return collapsing
  }

  /**
   * Sets fullText to the trimmed text and shows it.<br></br>
   * Runs runWhenLaidOut with the runnable given, while passing in the view.
   */
  fun setExpandableText(text: CharSequence, runnable: Runnable?) {
    fullText = text.trim()
    setText(fullText)

    // Posted so that runWhenLaidOut sees the layout for the new text, not the previous one.
    post { runWhenLaidOut(this@ExpandableDescriptionView, runnable) }
  }

  fun setInterpolator(interpolator: TimeInterpolator) {
    collapseInterpolator = interpolator
    expandInterpolator = interpolator
  }

  // The view's state under the names its layout-change helper (LayoutChangeRunnable) uses.

  /** The whole text, before any collapsing, which expanding brings back. */
  var originalText: CharSequence?
    get() = fullText
    set(value) {
      fullText = value
    }

  val collapsedLineCount: Int get() = collapsedMaxLines

  val isCollapsed: Boolean get() = !expanded

  fun updateExpandable(canExpand: Boolean) = applyCanExpand(this, canExpand)

  fun applyCollapsedText(layout: android.text.Layout?) = applyEllipsis(this, layout)
}
