package app.binding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/**
 * The views of the trimming screen's option panels (ratio, speed): the back button and four
 * options, looked up by the panel itself. [variant] tells the panels apart.
 */
class TrimmingRatioBinding(
    private val rootView: LinearLayout,
    @JvmField val btnBack: AppCompatImageButton,
    @JvmField val firstOption: AppCompatTextView,
    @JvmField val secondOption: AppCompatTextView,
    @JvmField val thirdOption: AppCompatTextView,
    @JvmField val fourthOption: AppCompatTextView,
    @JvmField val variant: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
