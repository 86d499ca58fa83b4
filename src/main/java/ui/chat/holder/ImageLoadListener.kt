package ui.chat.holder

/** The image load listener under the name the celeb pick history rows use. */
typealias ImageLoadListener<T> = ImageRequestListener<T>
