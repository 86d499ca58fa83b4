package androidx.appcompat.app

/**
 * The app's request to open the chat image preview (R8 moved it into this package; it is not
 * AppCompat's): the screen that opens it [screen], the image source the preview starts from [transformer] and the
 * tapped chat image [image].
 */
class ChatImagePreviewRequest(@JvmField val screen: Any, @JvmField val transformer: Any, @JvmField val image: Any)
