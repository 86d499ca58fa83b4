package preview

import android.graphics.Bitmap

/** The preview's event: the overlay's bitmap (the cover with its elements) is loaded. */
class BitmapLoaded(val bitmap: Bitmap?)
