package androidx.appcompat.app

/**
 * The app's request to open the chat image preview (R8 moved it into this package; it is not
 * AppCompat's): the screen that opens it [b], the image source the preview starts from [c] and the
 * tapped chat image [d].
 */
class d_2(@JvmField val b: Any, @JvmField val c: Any, @JvmField val d: Any)
