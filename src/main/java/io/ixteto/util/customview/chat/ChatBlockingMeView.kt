/*
 * Shows the banner for a chat in which the user has been blocked, offering only deletion. It sets
 * up a centred vertical layout, inflates its children into itself, requires the delete button, and
 * forwards that button's taps to a callback.
 */
package io.ixteto.util.customview.chat

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.ViewHelpers
import com.google.android.material.button.MaterialButton
import io.ixteto.th.R
import layout.ViewChatBlockingMeBinding
import androidx.viewbinding.ViewBindings

class ChatBlockingMeView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Must be assigned before the delete button is tapped, because invoking an unassigned lateinit
     * property throws.
     */
    lateinit var onDeleteClickListener: () -> Unit

    init {
        setBackgroundColor(context.getColor(R.color.chat_blocked_background_color))
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_chat_blocking_me, this)


        val btnDelete = ViewBindings.findChildViewById(this, R.id.btn_delete) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btn_delete))
        ViewChatBlockingMeBinding(this, btnDelete, 3)
        ViewHelpers.setOnSingleClickListener(btnDelete, 0L, {
            onDeleteClickListener.invoke()
        }, 3)
    }

}
