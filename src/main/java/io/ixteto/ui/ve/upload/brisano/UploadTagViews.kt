package io.ixteto.ui.ve.upload.brisano

import app.binding.SearchScreenBinding

// The friend-tag screen's lists under the names of their layout ids (activity_upload_tag): the
// tagged friends and the search results.

val SearchScreenBinding.rcvTag get() = recentList

val SearchScreenBinding.rcvSearch get() = resultList

/** The preview's corner radius (px), which its outline clips to (BrisaNoActivityLambda kind 4). */
@Suppress("UNCHECKED_CAST")
val UploadBrisaNoActivity.cornerRadiusState: Lazy<Float>
    get() = searchAdapter as Lazy<Float>
