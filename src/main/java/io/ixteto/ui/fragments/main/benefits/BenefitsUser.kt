package io.ixteto.ui.fragments.main.benefits

import feed.AppViewModel

/** The signed-in user's profile id as the benefits screen reads it (its userInfo): null while signed out. */
internal val AppViewModel.userId: Int? get() = if (isLoggedIn()) currentUserId() else null
