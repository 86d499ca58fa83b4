package io.ixteto.ui.ve.upload.brisano

import app.binding.SearchScreenBinding

// The friend-tag screen's lists under the names of their layout ids (activity_upload_tag): the
// tagged friends and the search results.

val SearchScreenBinding.rcvTag get() = recentList

val SearchScreenBinding.rcvSearch get() = resultList
