/*
 * Bottom tab bar that inflates its layout into itself and routes taps on the tagged views to
 * listener, keyed by their String tag. setActiveTab marks the selection on each direct child. The
 * callback set by setListener reads that selection to tell a reselect from a tab change, so
 * setActiveTab must be kept current for that check to hold.
 */
package io.ixteto.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import io.ixteto.th.R
import app.player.OnNavigationClickListener
import app.binding.BaseNavBarBinding
import io.ixteto.th.R.styleable as AttrStyleables

class BottomNavigationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
	private lateinit var binding: BaseNavBarBinding

	var listener: OnNavigationClickListener? = null

	/** Tells [callback] of taps on the tabs: on the selected tab as a reselect (onPlaybackError), on another as a change (onPlaybackStopped). */
	fun setListener(callback: app.player.PlaybackCallback) {
		listener = OnNavigationClickListener { tag ->
			if (findViewWithTag<View>(tag)?.isSelected == true) callback.onPlaybackError(tag) else callback.onPlaybackStopped(tag)
		}
	}

	fun setProfileNoticeVisible(visible: Boolean) {
		binding.ivProfileNotice.isVisible = visible
	}

	fun setMenuSearchNewVisible(visible: Boolean) {
		binding.ivMenuSearchNew.isVisible = visible
	}

	fun setActiveTab(tabTag: String) {
		// Each direct child is selected only when its tag equals tabTag, and every other child is
		// deselected.
		children.forEach {
			it.isSelected = it.tag == tabTag
		}
	}

	fun setTobeCelebPeriod(period: Triple<Long, String, Boolean>?) {
		val badgeText = binding.textTobeCeleb
		if (period != null) {
			val (leftDay, toDate, ambiguous) = period
			// The singular text is used only for exactly one day; a period of (3, toDate, false)
			// takes the _n resource.
			val resId = if (leftDay == 1L) R.string.to_be_celeb_remaining_period else R.string.to_be_celeb_remaining_period_n
			badgeText.text = context.getString(resId, leftDay, toDate, ambiguous)
		}

		// A null period hides the badge and leaves its old text in place.
		badgeText.isVisible = period != null
	}

	init {
		val clickListener = View.OnClickListener { v ->
			val tag = v.tag as? String ?: return@OnClickListener
			listener?.onNavigationClicked(tag)
		}
		binding = BaseNavBarBinding.inflate(LayoutInflater.from(getContext()), this, true)
		with(binding) {
			iconView.setOnClickListener(clickListener)
			labelText.setOnClickListener(clickListener)
			homeTab.setOnClickListener(clickListener)
			benefitsTab.setOnClickListener(clickListener)
			profileTab.setOnClickListener(clickListener)
		}
		context.obtainStyledAttributes(attrs, AttrStyleables.bottomBar).apply {
			// The divider is shown unless the boolean at index 1 of bottomBar is true; that value
			// defaults to false.
			binding.divider.isVisible = !this.getBoolean(1, false)
		}.recycle()
	}
}
