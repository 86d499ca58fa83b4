package io.ixteto.ui.fragments.main.benefits

import feed.AppViewModel

/** The signed-in user's profile id as the benefits screen reads it (its userInfo): null while signed out. */
internal val AppViewModel.userId: Int? get() = if (isLoggedIn()) currentUserId() else null

/** The points subtitle's tap while signed out: the login screen; once signed in, the points screen. */
internal fun BenefitsFragment.navigateIfLoggedIn(@Suppress("UNUSED_PARAMETER") view: android.view.View) {
    com.bumptech.glide.NavigationHelpers.runIfLoggedIn(this, action = { openShortcut(app.benefits.BenefitsShortcut.POINT) })
}
