package io.ixteto.ui.v2.inbox.main

import android.view.View
import app.binding.ListScreenBaseBinding

/** activity_inbox_main's views under the names the screen gives them. */
val ListScreenBaseBinding.btnBack get() = backButton
val ListScreenBaseBinding.rcv get() = list
val ListScreenBaseBinding.swipeRefresh get() = refreshLayout
val ListScreenBaseBinding.flRequestFollowTitle get() = container

/** The follow-request row is shown to private accounts, which get follow requests. */
fun ListScreenBaseBinding.setIsPrivate(isPrivate: Boolean) {
    container.visibility = if (isPrivate) View.VISIBLE else View.GONE
}
