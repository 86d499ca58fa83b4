package notification

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import app.binding.AbstractCreatorRadiantBinding
import app.binding.BaseTitleBarBinding

/** The creator result dialogs' views under the names the dialogs use. */
val AbstractCreatorRadiantBinding.icDiamond: AppCompatImageView get() = image
val AbstractCreatorRadiantBinding.btnBack: AppCompatImageButton get() = button
val BaseTitleBarBinding.btnBack: AppCompatImageButton get() = backButton
