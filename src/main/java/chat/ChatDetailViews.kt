package chat

import android.widget.EditText
import app.binding.BaseChatBinding
import io.ixteto.th.R

/** The chat input's text field, which the screen clears once a message is sent. */
val BaseChatBinding.messageInput: EditText get() = inputView.findViewById(R.id.et_message)
