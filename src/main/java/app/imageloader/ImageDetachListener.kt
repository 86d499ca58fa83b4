/*
 * When the image view leaves the window, the owner's image is cleared but its URL is kept.
 */
package app.imageloader

import android.view.View
import android.widget.ImageView

internal class ImageDetachListener(
    private val owner: ModelImageSource,
    private val imageUrl: String,
    private val imageView: ImageView
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Do nothing
    }

    override fun onViewDetachedFromWindow(v: View) {
        owner.imageHolder = Pair(null, imageUrl)
        // Unregistering makes the listener fire at most once.
        imageView.removeOnAttachStateChangeListener(this)
    }
}
