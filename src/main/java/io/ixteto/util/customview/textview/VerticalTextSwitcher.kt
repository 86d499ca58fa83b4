/*
 * A TextSwitcher that scrolls text upward: new text slides in from one parent height below and the
 * old text slides out to one height above. A java.util.Timer runs SwitcherTimerTask with this view
 * every switchPeriod ms on its own thread; startSwitching replaces any running timer, and stop
 * cancels it.
 */
package io.ixteto.util.customview.textview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextSwitcher
import android.widget.ViewSwitcher
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import app.textview.expandable.SwitcherTimerTask
import io.ixteto.th.R
import io.ixteto.th.R.styleable as AttrStyleables
import java.util.Timer

class VerticalTextSwitcher : TextSwitcher,
                             ViewSwitcher.ViewFactory {

  var timer: Timer? = null

  var switchPeriod: Long = 3000L
  var animationDuration: Long = 1000L

  var texts: List<String> = emptyList()
  /**
   * Setting it shows the text at once and records it as currentText.
   */
  var defaultText: String = ""
    set(value) {
      field = value
      currentText = value
      setText(value)
    }
  var currentText: String = ""
  var currentIndex: Int = 0

  @StyleRes private val textAppearance: Int = R.style.VerticalTextSwitcherStyle

  constructor(context: Context,
              attrs: AttributeSet?) : super(context, attrs) {
    val typedArray = context.obtainStyledAttributes(attrs, AttrStyleables.VerticalTextSwitcher)
    animationDuration = typedArray.getInt(0,
        1000).toLong()
    switchPeriod = typedArray.getInt(1,
        3000).toLong()
    typedArray.recycle()

    setFactory(this)

    val inAnimation = TranslateAnimation(Animation.ABSOLUTE, 0f,
        Animation.ABSOLUTE, 0f,
        Animation.RELATIVE_TO_PARENT, 1f,
        Animation.ABSOLUTE, 0f)
    // Zero duration until startSwitching, so text set before switching, such as defaultText,
    // appears without sliding; fillAfter keeps the end position.
    inAnimation.duration = 0
    inAnimation.fillAfter = true
    setInAnimation(inAnimation)
    val outAnimation = TranslateAnimation(Animation.ABSOLUTE, 0f,
        Animation.ABSOLUTE, 0f,
        Animation.ABSOLUTE, 0f,
        Animation.RELATIVE_TO_PARENT, -1f)
    outAnimation.duration = 0
    outAnimation.fillAfter = true
    setOutAnimation(outAnimation)
  }

  fun startSwitching(isFirstTime: Boolean) {
    inAnimation.duration = animationDuration
    outAnimation.duration = animationDuration

    timer?.cancel()
    timer = null
    // A first start waits one period before the first switch, otherwise it switches at once: with
    // 3000 ms that is 3 s rather than 0, then every 3 s after.
    val delay = if (isFirstTime) switchPeriod else 0L
    timer = Timer().also {
      it.schedule(SwitcherTimerTask(this),
          delay, switchPeriod)
    }
  }

  /** Stops switching (the timer is cancelled). */
  fun stop() {
    timer?.cancel()
    timer = null
  }

  /**
   * The switcher calls this, through setFactory, for each of its child text views.
   */
  override fun makeView() = AppCompatTextView(context, null).apply {
    gravity = Gravity.CENTER_VERTICAL
    setTextAppearance(textAppearance)
  }
}
