package com.bumptech.glide

import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.View
import app.analytics.TrackerHub
import app.view.effects.FadeOutAnimatorListener
import io.ixteto.core.data.model.Profile

/*
 * The app's view helpers that R8 merged into com.bumptech.glide.f_2 (not Glide): click listeners
 * that drop repeated taps, show and hide, fades, haptics. The decompiled files call them both as
 * ViewHelpers members, with R8's default-argument masks, and as the extension functions below.
 */

/** The shortest time between two clicks that both reach the listener. */
const val CLICK_INTERVAL_MS = 500L

/** The length of a fade when the caller gives none. */
const val FADE_DURATION_MS = 300L

/** Sets a click listener that ignores a click coming less than [interval] ms after the last one. */
fun View.setOnSingleClickListener(interval: Long = CLICK_INTERVAL_MS, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            action(view)
        }
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shows the view and fades it in from transparent, after [startDelay] ms. */
fun View.fadeIn(duration: Long = FADE_DURATION_MS, startDelay: Long = 0L) {
    // A fade-out still running ends first: its listener hides the view on the cancel, before the view shows.
    animate().cancel()
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(duration).setStartDelay(startDelay).setListener(null).start()
}

/** Fades the view out; at the end it is hidden (gone) when [hideOnEnd] is set, then [onEnd] runs. */
fun View.fadeOut(duration: Long = FADE_DURATION_MS, hideOnEnd: Boolean = true, onEnd: (() -> Any?)? = null) {
    animate().alpha(0f).setDuration(duration).setStartDelay(0L)
        .setListener(FadeOutAnimatorListener(hideOnEnd, this, onEnd?.let { { it(); Unit } }))
        .start()
}

/** Turns the view from [from] to [to] degrees in [duration] ms. */
fun View.rotate(from: Float, to: Float, duration: Long) {
    ObjectAnimator.ofFloat(this, View.ROTATION, from, to).setDuration(duration).start()
}

object ViewHelpers {

    /** [setOnSingleClickListener]; with [defaults] bit 0 set, R8's call leaves the interval at its default. */
    @JvmStatic
    fun setOnSingleClickListener(view: View, interval: Long, action: (View) -> Unit, defaults: Int) =
        view.setOnSingleClickListener(if (defaults and 1 != 0) CLICK_INTERVAL_MS else interval, action)

    @JvmStatic
    fun setOnSingleClickListener(view: View, interval: Long = CLICK_INTERVAL_MS, action: (View) -> Unit) = view.setOnSingleClickListener(interval, action)

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun gone(view: View) = view.gone()

    @JvmStatic
    fun invisible(view: View) = view.invisible()

    /** Haptic feedback of the given HapticFeedbackConstants kind. */
    @JvmStatic
    fun performHapticFeedback(view: View, feedback: Int) {
        view.performHapticFeedback(feedback)
    }

    /** [fadeIn]; [defaults] bits 0 and 1 leave the duration and the delay at their defaults. */
    @JvmStatic
    fun fadeIn(view: View, duration: Long, startDelay: Long, defaults: Int) = view.fadeIn(
        if (defaults and 1 != 0) FADE_DURATION_MS else duration,
        if (defaults and 2 != 0) 0L else startDelay,
    )

    /** [fadeOut]; [defaults] bits 0, 1 and 2 leave the duration, hideOnEnd and onEnd at their defaults. */
    @JvmStatic
    fun fadeOut(view: View, duration: Long, hideOnEnd: Boolean, onEnd: (() -> Any?)?, defaults: Int) = view.fadeOut(
        if (defaults and 1 != 0) FADE_DURATION_MS else duration,
        if (defaults and 2 != 0) true else hideOnEnd,
        if (defaults and 4 != 0) null else onEnd,
    )

    @JvmStatic
    fun rotate(view: View, from: Float, to: Float, duration: Long) = view.rotate(from, to, duration)

    /** Signed out or anonymous: the trackers no longer name a user. */
    @JvmStatic
    fun clearTrackerUser() {
        TrackerHub.trackers.values.forEach { it.onDelete(null) }
    }

    /** Signed in: the trackers name the user by profile id. */
    @JvmStatic
    fun setTrackerUser(profile: Profile) {
        TrackerHub.trackers.values.forEach { it.onDelete(profile.id.toString()) }
    }
}
