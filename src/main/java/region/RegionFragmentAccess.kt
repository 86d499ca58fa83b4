package region

import io.ixteto.ui.v2.userregion.RegionSelectionFragment

/** The region screen's view model, as its collectors and click handler reach it. */
internal fun RegionSelectionFragment.getRegionViewModel(): RegionSelectionViewModel = regionViewModel
