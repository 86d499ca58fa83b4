package com.fenriro.sdk.manager

import app.binding.RefreshListBaseBinding
import app.binding.TrimmingScreenBase
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment

// The targets of ActionRunnable's posted tasks under the names it reads them by.

/** The trimming dialog's segment strip, which scrolls sideways. */
val TrimmingScreenBase.scrollContainer get() = scrollView

/** Another user's profile page's list binding. */
val OtherProfileFragment.viewBinding: RefreshListBaseBinding? get() = binding
