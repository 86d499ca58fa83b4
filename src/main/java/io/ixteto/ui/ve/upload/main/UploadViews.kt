package io.ixteto.ui.ve.upload.main

import app.binding.ChatScreenBinding
import app.binding.MediaCardBinding

// The upload screen's views (activity_upload, its included view_ve_select_thumbnail) under the
// names of their layout ids, which the screen and its handlers read; the bindings hold them under
// the names of their constructors' parameters (PostUploadBinding, EditElementBinding).

val ChatScreenBinding.btnBack get() = backButton

val ChatScreenBinding.btnUpload get() = sendButton

val ChatScreenBinding.dimView get() = divider

val ChatScreenBinding.ivPreview get() = avatar

val ChatScreenBinding.rcvHashTag get() = messageList

val ChatScreenBinding.tvSelectThumbnail get() = nameText

val ChatScreenBinding.tvTagTitle get() = countText

val ChatScreenBinding.tvTitle get() = timeText

val ChatScreenBinding.tvWhoSeeTitle get() = emptyText

val MediaCardBinding.cardThumbnail get() = cardView

val MediaCardBinding.deleteView get() = container

val MediaCardBinding.elementEditorView get() = photoEditor

val MediaCardBinding.ivAddText get() = imageView

val MediaCardBinding.ivPlay get() = thumbnail

val MediaCardBinding.mainPlayerView get() = playerView

val MediaCardBinding.thumbnailPlayerView get() = secondPlayerView

val MediaCardBinding.tvCancel get() = titleText

val MediaCardBinding.tvDone get() = subtitleText

val ChatScreenBinding.tvTag get() = statusText
