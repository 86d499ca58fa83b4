package io.ixteto.ui.fragments.main.benefits.point.level

import android.view.View
import app.binding.EmptyStateBinding
import app.binding.ToolbarWithActionBinding

/** The level screen's toolbar and its back button under the names the screen uses. */
val ToolbarWithActionBinding.buttonBar: EmptyStateBinding get() = toolbar
val EmptyStateBinding.btnBack: View get() = leftButton
