package io.ixteto.ui.v2.inbox.main

import app.binding.ListScreenBaseBinding

/** activity_inbox_main's views under the names the screen gives them. */
val ListScreenBaseBinding.btnBack get() = backButton
val ListScreenBaseBinding.rcv get() = list
val ListScreenBaseBinding.swipeRefresh get() = refreshLayout
val ListScreenBaseBinding.flRequestFollowTitle get() = container

/**
 * The layout's private-account variable (BR 137, setRefreshing): the binding shows the follow-request row to a private
 * account that has requests (the count in scrollPosition).
 */
fun ListScreenBaseBinding.setIsPrivate(isPrivate: Boolean) = setRefreshing(isPrivate)
