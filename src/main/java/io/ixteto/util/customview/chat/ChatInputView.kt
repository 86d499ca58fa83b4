/*
 * Wraps the chat compose bar: a text field, a send control and a camera button. The constructor
 * inflates the layout, requires all three children and keeps them in a binding. It wires taps,
 * text edits and focus loss to four optional callbacks, which the setter methods install. Each
 * callback is nullable and called with a safe call, so an event that arrives before its setter has
 * run is ignored.
 */
package io.ixteto.util.customview.chat

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.ViewHelpers
import app.binding.ViewChatInputBinding
import io.ixteto.th.R
import androidx.viewbinding.ViewBindings

class ChatInputView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    private val binding: ViewChatInputBinding

    private var onSendTextMessageListener: (() -> Unit)? = null
    private var onSendFileMessageListener: (() -> Unit)? = null
    private var onMessageChangedListener: ((String) -> Unit)? = null
    private var onUnFocusInputListener: (() -> Unit)? = null

    init {

        // The layout is inflated detached and then added, so its root becomes the single child of
        // this frame and can be cast to ConstraintLayout for the binding.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_chat_input, this, false)
        addView(rootView)

        val btnCamera = ViewBindings.findChildViewById(rootView, R.id.btn_camera) as AppCompatImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btn_camera))
        val etMessage = ViewBindings.findChildViewById(rootView, R.id.et_message) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.et_message))
        val btnSend = ViewBindings.findChildViewById(rootView, R.id.tv_send) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_send))
        binding = ViewChatInputBinding(rootView as ConstraintLayout, btnCamera, etMessage, btnSend, 1)

        ViewHelpers.setOnSingleClickListener(btnSend, 0L, {
            onSendTextMessageListener?.invoke()
        }, 3)

        ViewHelpers.setOnSingleClickListener(btnCamera, 0L, {
            onSendFileMessageListener?.invoke()
        }, 3)


        etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Fires after every edit, including edits made through the text setter, and passes the
            // whole current content rather than just the changed range.
            override fun afterTextChanged(s: Editable?) {
                onMessageChangedListener?.invoke(s.toString())
            }
        })

        // Only losing focus is reported; gaining focus is ignored.
        etMessage.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                onUnFocusInputListener?.invoke()
            }
        }
    }

    /**
     * Reads and writes the field through the binding. Setting a value replaces the whole content
     * and, through the watcher above, also notifies the message-changed callback.
     */
    var text: String
        get() = (binding.etMessage as EditText).text.toString()
        set(value) {
            (binding.etMessage as EditText).setText(value)
        }

    /**
     * Each setter replaces any earlier callback, so only one listener is kept per event.
     */
    fun setOnMessageChangedListener(listener: (String) -> Unit) {
        onMessageChangedListener = listener
    }

    fun setOnSendFileMessage(listener: () -> Unit) {
        onSendFileMessageListener = listener
    }

    fun setOnSendTextMessage(listener: () -> Unit) {
        onSendTextMessageListener = listener
    }

    fun setOnUnFocusInputListener(listener: () -> Unit) {
        onUnFocusInputListener = listener
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
