/*
 * A bottom sheet with share, block and report rows for another user's profile. isBlocked comes
 * from argumentDelegate with the key IsBlocked and FalseProvider. Its negation is bound to the
 * layout's selected variable. setupViews wires the three rows to OtherProfileOptionClick with
 * kinds 0, 1 and 2, and kind 2 falls into the report branch.
 */
package ui.profile

import app.binding.StatLabelBinding
import app.search.pick2.GridSpacingSpec
import args.argumentDelegate
import bottomsheet.BaseBindingBottomSheetFragment
import com.bumptech.glide.ViewHelpers
import io.ixteto.th.R

class OtherProfileOptionsSheet : BaseBindingBottomSheetFragment<StatLabelBinding>() {

    override fun getThemeResId(): Int
        = R.style.BottomSheetDialogTheme
    private val blockedDelegate = argumentDelegate(this, "IsBlocked", FalseProvider)
    private val isBlocked: Boolean by blockedDelegate

    override
    fun setupViews() {
        // binding must be non-null by the time setupViews runs, or the !! throws.
        val binding = this.binding!!
        ViewHelpers.setOnSingleClickListener(binding.tvShare, 0L, OtherProfileOptionClick(this, 0), 3)
        ViewHelpers.setOnSingleClickListener(binding.tvBlock, 0L, OtherProfileOptionClick(this, 1), 3)
        ViewHelpers.setOnSingleClickListener(binding.tvReport, 0L, OtherProfileOptionClick(this, 2), 3)
    }

    override
    fun onBindingCreated(binding: StatLabelBinding) {
        binding.selected = !isBlocked
    }

    override
    val layoutId: Int get() {
        return R.layout.bottom_sheet_other_profile_options
    }

    companion object {
        val unitConfig = GridSpacingSpec(22, 0)
    }
}
