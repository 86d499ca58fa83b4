package app.benefits

import io.ixteto.ui.fragments.main.benefits.BenefitsFragment

/** The benefits screen's shortcuts, each with the mode of the click handler that opens it (BenefitsClickHandler). */
enum class BenefitsShortcut(val mode: Int) { ATTENDANCE(0), MISSION(3), POINT(1), WALLET(2), BANNER(4) }

/** The benefits screen's view model, as its click handler reads it. */
internal fun BenefitsFragment.getViewModel() = viewModel
