package adapters

import android.view.View
import android.widget.TextView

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
}
