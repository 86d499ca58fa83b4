package io.ixteto.util.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root of the chat image preview (fragment_chat_preview_image): a frame around the image and its texts. */
class InterceptLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
