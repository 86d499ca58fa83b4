package launcher

import android.content.Intent

/** R8's shared intent initializers: the empty initializer of the screens' activity starters. */
object IntentSetup {
    @JvmField
    val DEFAULT: (Intent) -> Unit = {}
}
