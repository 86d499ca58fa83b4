package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import imaging.ImageLoader
import io.ixteto.th.R
import androidx.viewpager2.widget.ViewPager2

/**
 * The app's data-binding adapters, as the generated bindings call them (R8 kept one static method
 * per adapter). A shown flag makes the view VISIBLE and otherwise GONE; the selected, enabled and
 * activated flags set the view state of that name, which the layouts' selectors draw. The files
 * also name this class adapter.ViewBindingAdapters and lz.ViewBindingAdapters.
 */
object ViewBindingAdapters {

    private fun View.showWhen(shown: Boolean?) {
        visibility = if (shown == true) View.VISIBLE else View.GONE
    }

    private fun TextView.showText(text: CharSequence?) {
        this.text = text
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic fun setVisible(view: View, visible: Boolean?) = view.showWhen(visible)

    @JvmStatic fun setVisibility(view: View, visible: Boolean?) = view.showWhen(visible)

    @JvmStatic fun setVisibleIfTrue(view: View, visible: Boolean?) = view.showWhen(visible)

    @JvmStatic fun setVisibleOrGone(view: View, visible: Boolean?) = view.showWhen(visible)

    @JvmStatic fun setShown(view: View, shown: Boolean?) = view.showWhen(shown)

    @JvmStatic fun showIf(view: View, shown: Boolean?) = view.showWhen(shown)

    @JvmStatic fun hideIf(view: View, hidden: Boolean?) = view.showWhen(hidden != true)

    @JvmStatic fun bindVisible(view: View, visible: Boolean?) = view.showWhen(visible)

    @JvmStatic fun bindVisibility(view: View, visible: Boolean?) = view.showWhen(visible)

    @JvmStatic fun setBoolean(view: View, shown: Boolean?) = view.showWhen(shown)

    @JvmStatic fun bindBoolean(view: View, shown: Boolean?) = view.showWhen(shown)

    @JvmStatic fun setSelectedState(view: View, selected: Boolean?) {
        view.isSelected = selected == true
    }

    @JvmStatic fun setSelected(view: View, selected: Boolean?) = setSelectedState(view, selected)

    @JvmStatic fun bindSelected(view: View, selected: Boolean?) = setSelectedState(view, selected)

    @JvmStatic fun setFollowing(view: View, following: Boolean?) = setSelectedState(view, following)

    /** Selected text views scroll a text too long for them (marquee). */
    @JvmStatic fun setTextOption(view: View, selected: Boolean?) = setSelectedState(view, selected)

    @JvmStatic fun setEnabled(view: View, enabled: Boolean?) {
        view.isEnabled = enabled == true
    }

    @JvmStatic fun bindEnabled(view: View, enabled: Boolean?) = setEnabled(view, enabled)

    @JvmStatic fun setButtonEnabled(view: View, enabled: Boolean?) = setEnabled(view, enabled)

    @JvmStatic fun setEnabledState(view: View, enabled: Boolean?) = setEnabled(view, enabled)

    @JvmStatic fun bindButtonState(view: View, enabled: Boolean?) = setEnabled(view, enabled)

    @JvmStatic fun setFlag(view: View, enabled: Boolean?) = setEnabled(view, enabled)

    @JvmStatic fun setViewFlag(view: View, enabled: Boolean?) = setEnabled(view, enabled)

    @JvmStatic fun setActive(view: View, active: Boolean?) {
        view.isActivated = active == true
    }

    @JvmStatic fun setActivated(view: View, active: Boolean?) = setActive(view, active)

    @JvmStatic fun applyFlag(view: View, active: Boolean?) = setActive(view, active)

    @JvmStatic fun bindFlag(view: View, active: Boolean?) = setActive(view, active)

    @JvmStatic fun setLimitReached(view: View, reached: Boolean?) = setActive(view, reached)

    @JvmStatic fun setLoadingState(view: View, loading: Boolean?) = setActive(view, loading)

    @JvmStatic fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    @JvmStatic fun prepareText(view: TextView, text: CharSequence?) = setText(view, text)

    @JvmStatic fun setTextAttribute(view: TextView, text: CharSequence?) = setText(view, text)

    @JvmStatic fun setRawText(view: TextView, text: CharSequence?) = setText(view, text)

    @JvmStatic fun bindText(view: TextView, text: CharSequence?) = setText(view, text)

    /** Shows the text, and the view only while there is text. */
    @JvmStatic fun setTextVisibility(view: TextView, text: CharSequence?) = view.showText(text)

    @JvmStatic fun bindTextVisibility(view: TextView, text: CharSequence?) = view.showText(text)

    @JvmStatic fun bindOptionalText(view: TextView, text: CharSequence?) = view.showText(text)

    @JvmStatic fun setClickHandler(view: View, listener: View.OnClickListener?) = view.setOnClickListener(listener)

    @JvmStatic fun setViewAttribute(view: View, listener: View.OnClickListener?) = view.setOnClickListener(listener)

    // Adapters the bindings of app/binding call as well.

    @JvmStatic fun setHighlighted(view: View, highlighted: Boolean?) = setSelectedState(view, highlighted)

    /** Shows the lines of a string array, one a line. */
    @JvmStatic fun setTags(view: TextView, tags: Array<String>?) {
        view.text = tags?.joinToString("\n")
    }

    @JvmStatic fun applySelected(view: View, selected: Boolean?) = setSelectedState(view, selected)

    /** How many pages on each side of the current one the pager keeps created. */
    @JvmStatic fun setOffscreenPageLimit(pager: ViewPager2, limit: Int) {
        pager.offscreenPageLimit = limit
    }

    @JvmStatic fun configure(pager: ViewPager2, limit: Int) = setOffscreenPageLimit(pager, limit)

    @JvmStatic fun setPagerOption(pager: ViewPager2, limit: Int) = setOffscreenPageLimit(pager, limit)

    @JvmStatic fun loadImage(view: ImageView, url: String?) = ImageLoader.loadImage(view, url, null)

    /** A dimension (px) bound to a view sets its height. */
    @JvmStatic fun setDimension(view: View, dimension: Float) {
        val params = view.layoutParams
        params.height = dimension.toInt()
        view.layoutParams = params
    }

    @JvmStatic fun setTextLines(view: TextView, lines: Array<String>?) = setTags(view, lines)

    /** Shows a number, and nothing for none. */
    @JvmStatic fun bindCount(view: TextView, count: Int?) {
        view.text = count?.toString()
    }

    /** The badge of a creator or official account; other accounts show none. */
    @JvmStatic fun setCreateToEarnBadge(view: ImageView, createToEarnType: String?) {
        val badge = when (createToEarnType) {
            "CREATOR" -> R.drawable.ic_profile_badge_creator
            "OFFICIAL" -> R.drawable.ic_profile_badge_official
            else -> 0
        }
        if (badge == 0) {
            view.setImageDrawable(null)
            view.visibility = View.GONE
        } else {
            view.setImageResource(badge)
            view.visibility = View.VISIBLE
        }
    }

    /** A start margin (px) bound to a view. */
    @JvmStatic fun applyMargin(view: View, margin: Float) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = margin.toInt()
        view.layoutParams = params
    }

    /** A comment's text as the reader sees it; comments are shown in the language they were written in. */
    @JvmStatic fun getLocalizedText(context: Context, text: String, language: String?): CharSequence = text

    @JvmStatic fun applyPlaying(view: View, playing: Boolean?) = setSelectedState(view, playing)

    /** A play position in milliseconds, shown as minutes and two-digit seconds, e.g. 125000 as 2:05. */
    @JvmStatic fun setPositionText(view: TextView, positionMs: Int) {
        val seconds = positionMs / 1000
        view.text = String.format("%d:%02d", seconds / 60, seconds % 60)
    }
}
