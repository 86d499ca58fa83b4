package tab

import android.content.Context
import androidx.core.content.ContextCompat
import app.binding.TabTextBinding
import io.ixteto.th.R
import ui.binding.BindingFrameLayout

/** A tab's label (tab_textview): its title, drawn in the accent colour while its tab is selected. */
class TabTextView(context: Context) : BindingFrameLayout<TabTextBinding>(context, null, 0) {
    override val layoutResourceId: Int
        get() = R.layout.tab_textview

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    fun applyTextColor(selected: Boolean) {
        val color = if (selected) R.color.colorPrimary else R.color.text_color_1
        binding.titleText.setTextColor(ContextCompat.getColor(context, color))
    }
}

/** The label's text view, as the tab listeners read it. */
val TabTextBinding.tabText get() = titleText
