package io.ixteto.ui.fragments.main.home.tobeceleb

import feed.AppViewModel
import kotlinx.coroutines.flow.StateFlow

/** The app view model, as the to-be-celeb screen names it. */
fun TobeCelebActivity.mainViewModel(): AppViewModel = appViewModel()

/** The app's secure preferences (where the to-be-celeb screen's shown flag is kept). */
val AppViewModel.securePrefs get() = sharedPref

/** The to-be-celeb countdown: (days, hours, minutes), null when there is none. */
@Suppress("UNCHECKED_CAST")
val AppViewModel.tobeCelebState: StateFlow<Triple<Long, Long, Long>?>
    get() = countdownState as StateFlow<Triple<Long, Long, Long>?>
