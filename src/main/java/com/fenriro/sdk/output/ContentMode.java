package com.fenriro.sdk.output;

/** Determines how videoframe isresized to fit when it is rendered
 * to an area of a different size */
public enum ContentMode {
    /** Scales the content to fit the size of the view by maintaining the
     * aspect ratio. Any remaining area of the view's bounds is transparent. */
    ASPECT_FIT,

    /** Scales the content to fill the size of the view. The aspect ratio will
     *  be preserved. The content may not be equal in width and height to
     *  the view */
    ASPECT_FILL
}
