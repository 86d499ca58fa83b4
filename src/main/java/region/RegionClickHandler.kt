/*
 * A single callback whose behaviour is picked by the id given at construction: ids 0 and 3 expand
 * the bottom sheet, 1 confirms the selected region, 2 requests provinces for a clicked country, 4
 * asks the user to confirm a picked province, and any other id checks a toggle button. Each branch
 * casts p0 to the type it expects, so a handler gets the wrong argument type only at the cost of a
 * ClassCastException.
 */
package region

import app.binding.RegionSelectionBaseBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.dialog.DialogHelper
import app.dialog.NeutralButton
import app.dialog.PositivePalette
import io.ixteto.th.R
import io.ixteto.ui.v2.userregion.RegionSelectionFragment
import app.profile.actions.ItemClickListener
import region.picker.CountryData

internal class RegionClickHandler(
    private val fragment: RegionSelectionFragment, private val id: Int
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (id) {
            0 -> {
                fragment.getBottomSheetBehavior().state = BottomSheetBehavior.STATE_EXPANDED
                val adapter = fragment.regionAdapter.value
                // Countries are requested only while the adapter is empty, so reopening the sheet
                // reuses the list already loaded.
                if (adapter.itemCount == 0) {
                    fragment.getRegionViewModel().sendIntent(GetCountryListIntent)
                }
                Unit
            }

            1 -> {
                RegionSelectionFragment.handleRegionResult(
                    fragment,
                    fragment.getRegionViewModel().selectedRegion.value!!
                )
            }

            2 -> {
                val model = p0 as CountryData
                fragment.getRegionViewModel().sendIntent(
                    GetProvinceListIntent(model.countryCode, model.geoId)
                )
            }

            3 -> {
                fragment.getBottomSheetBehavior().state = BottomSheetBehavior.STATE_EXPANDED
            }

            4 -> {
                // The triple is stored as region state before the dialog opens; its second and
                // third parts fill the confirmation message.
                val province = p0 as Triple<*, *, *>
                fragment.getBottomSheetBehavior().state = BottomSheetBehavior.STATE_HIDDEN
                fragment.getRegionViewModel().regionState.value = province
                val dialog = DialogHelper.buildDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.join_zone_popup_1, province.second, province.third),
                    fragment.getString(R.string.join_zone_popup_2),
                    NeutralButton,
                    PositivePalette,
                    R.string.cancel,
                    R.string.done,
                    RegionClickHandler(fragment, 3),
                    ItemClickListener(4, fragment, province),
                    cancelable = true,
                    cancelableTouchOutside = false
                )
                dialog.show()
            }

            else -> {
                // Here p0 is a view id, such as a button id, which is then checked in the toggle
                // group.
                val checkedId = (p0 as Number).toInt()
                val buttonGroup = (fragment.binding as RegionSelectionBaseBinding).buttonGroup
                buttonGroup.toggleGroup.check(checkedId)
            }
        }
    }
}
