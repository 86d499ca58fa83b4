/*
 * Shows the banner for a chat the user has blocked, with buttons to unblock or delete it. The
 * constructor paints the background, inflates the layout into this view, and looks up every
 * required child, failing at once if one is missing. It then routes the two button taps to two
 * callback properties, which the host must assign before either button is tapped.
 */
package io.ixteto.util.customview.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.ViewHelpers
import com.google.android.material.button.MaterialButton
import app.binding.ViewChatBlockedByMeBinding
import io.ixteto.th.R
import androidx.viewbinding.ViewBindings

class ChatBlockedByMeView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Runs when the delete button is tapped. Because it is a lateinit property, it must be
     * assigned before the first tap, or invoking it throws UninitializedPropertyAccessException.
     */
    lateinit var onDeleteClickListener: () -> Unit
    /**
     * Same contract as the delete callback, but for the unblock button.
     */
    lateinit var onUnblockClickListener: () -> Unit


    init {
        setBackgroundColor(context.getColor(R.color.chat_blocked_background_color))
        // Passing this view as the parent attaches the layout's children directly to it, so the
        // lookups below search this view itself.
        LayoutInflater.from(context).inflate(R.layout.view_chat_blocked_by_me, this)

        // Each lookup throws a NullPointerException naming the resource if the inflated layout
        // lacks that ID, so a renamed or removed child fails here, at construction.
        val btnDelete = ViewBindings.findChildViewById(this, R.id.btn_delete) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btn_delete))
        val btnUnblock = ViewBindings.findChildViewById(this, R.id.btn_unblock) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btn_unblock))
        val ivWarning = ViewBindings.findChildViewById(this, R.id.iv_warning) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iv_warning))
        val tvDescription = ViewBindings.findChildViewById(this, R.id.tv_description) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_description))
        val tvTitle = ViewBindings.findChildViewById(this, R.id.tv_title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_title))
        val vHorizontal: View = ViewBindings.findChildViewById(this, R.id.v_horizontal)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.v_horizontal))
        val vVertical: View = ViewBindings.findChildViewById(this, R.id.v_vertical)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.v_vertical))
        ViewChatBlockedByMeBinding(this, btnDelete, btnUnblock, ivWarning, tvDescription, tvTitle, vHorizontal, vVertical)

        // The lambda reads the property at tap time, so the callback can be assigned or replaced
        // at any point after construction.
        ViewHelpers.setOnSingleClickListener(btnUnblock, 0L, {
            onUnblockClickListener.invoke()
        }, 3)

        ViewHelpers.setOnSingleClickListener(btnDelete, 0L, {
            onDeleteClickListener.invoke()
        }, 3)
    }

}
