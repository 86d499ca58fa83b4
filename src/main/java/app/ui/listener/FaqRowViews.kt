package app.ui.listener

import android.widget.TextView
import android.view.View
import app.binding.ApplyOfficialDialogBinding
import app.binding.ItemInfoBinding

/** The FAQ answer row's answer text, and the apply-official dialog's views, under the rows' names. */
val ItemInfoBinding.tvContent: TextView get() = titleView
val ApplyOfficialDialogBinding.tvContent: TextView get() = messageText
val ApplyOfficialDialogBinding.btnCancel: View get() = cancelButton
val ApplyOfficialDialogBinding.btnConfirm: View get() = confirmButton
