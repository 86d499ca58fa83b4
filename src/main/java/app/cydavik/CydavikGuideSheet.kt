/*
 * Shows a bottom sheet whose title comes from a string resource, with its <gradient>-tagged parts
 * styled by GradientSpanReplacer at the sp22 size in pixels and the start and end gradient colors.
 * A blank title shows as empty text, and btnLearnMore dismisses the sheet.
 */
package app.cydavik

import app.binding.CardBaseBinding
import bottomsheet.BaseBindingBottomSheetFragment
import com.bumptech.glide.ViewHelpers
import io.ixteto.th.R
import regex.RegexReplacer
import app.text.GradientSpanReplacer

class CydavikGuideSheet : BaseBindingBottomSheetFragment<CardBaseBinding>() {
    override val layoutId: Int get() = R.layout.bottom_sheet_cydavik_guide

    override fun onBindingCreated(binding: CardBaseBinding) {
        val title = getString(R.string.search_onboarding_title1)
        val sizePx = resources.getDimensionPixelSize(R.dimen.sp22)
        val colorStart = resources.getColor(R.color.search_cydavik_title_gradient_start, null)
        val colorEnd = resources.getColor(R.color.search_cydavik_title_gradient_end, null)
        // Text inside <gradient> tags is drawn with the title gradient
        binding.tvTitle.text =
            if (title.isBlank()) {
                ""
            } else {
                // The lazy (.*?) group stops at the first closing tag, so a title with two tagged
                // parts gives two matches, not one span over the text between them.
                RegexReplacer.replace(
                    title,
                    "<gradient>(.*?)</gradient>",
                    GradientSpanReplacer(
                        sizePx = sizePx,
                        gradientColorStart = colorStart,
                        gradientColorEnd = colorEnd,
                        needReplaceText = title,
                    ),
                )
            }
        ViewHelpers.setOnSingleClickListener(binding.btnLearnMore, 0L, { dismiss() }, 3)
    }
}
