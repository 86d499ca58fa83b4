package io.ixteto.ui.v2.inbox.requestfollow

import app.binding.RefreshListBinding

/** activity_inbox_request_follow's views under the names the screen gives them. */
val RefreshListBinding.btnBack get() = backButton
val RefreshListBinding.rcv get() = recyclerView
val RefreshListBinding.swipeRefresh get() = refreshLayout
