package com.fenriro.sdk.core.domain

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

/**
 * DI interface boundary for image loading implementations.
 * */
interface ImageLoader {

    /**
     * Load GIF image [uri] to [view].
     * */
    fun loadGif(
        view: ImageView,
        uri: Uri,
        onResourceReady: (drawable: Drawable) -> Unit,
    )

    /**
     * Load image [uri] to [view].
     *
     * @param placeholderRes image source id sub-placed on [view] while the actual [uri] is loading.
     * @param errorPlaceholderRes image source id sub-placed on [view] when any error is occurred loading of [uri].
     * @param isCircle set circularly transformation to [uri]'s image.
     * @param cornerRadiusPx set rounded corner transformation to [uri]'s image. Measured in pixels.
     * @param skipCache set true to disable caching mechanism.
     * */
    fun loadImage(
        view: ImageView,
        uri: Uri,
        placeholderRes: Int? = null,
        errorPlaceholderRes: Int? = null,
        isCircle: Boolean = false,
        cornerRadiusPx: Int = 0,
        skipCache: Boolean = false,
        timeoutMs: Int = 0,
    )

    /**
     * Load thumbnail image [uri] to [view].
     *
     * @param placeholderRes image source id sub-placed on [view] while the actual [uri] is loading.
     * @param errorPlaceholderRes image source id sub-placed on [view] when any error is occurred loading of [uri].
     * @param isCircle set circularly transformation to [uri]'s image.
     * @param cornerRadiusPx set rounded corner transformation to [uri]'s image. Measured in pixels.
     * @param onResourceReady callback that calls when resource is loaded successfully.
     * @param onFailed callback that calls when resource loading failed.
     * */
    fun loadThumbnail(
        view: ImageView,
        uri: Uri,
        placeholderRes: Int? = null,
        errorPlaceholderRes: Int? = null,
        isCircle: Boolean = false,
        cornerRadiusPx: Int = 0,
        allowSizeMultiplier: Boolean = true,
        onResourceReady: (drawable: Drawable) -> Unit = { _ -> },
        onFailed: () -> Unit = {}
    )

    /**
     * Load thumbnail image [previewUri] to [view] by applying limited [pixelsWidth] and [pixelsHeight] to it.
     * This method allows to define [view]'s width and height explicitly while just constrains bitmap decoding by
     * limits [pixelsWidth] and [pixelsHeight]
     *
     * @param isCircle set circularly transformation to [previewUri]'s image.
     * @param pixelsWidth limit for image's width
     * @param pixelsHeight limit for image's height
     * */
    fun loadSticker(
        view: ImageView,
        previewUri: Uri,
        isCircle: Boolean,
        pixelsWidth: Int,
        pixelsHeight: Int,
    )

    /**
     * Load [uri] as a bitmap.
     *
     * @param skipCache set true to disable caching mechanism.
     * */
    fun getImageBitmap(uri: Uri, skipCache: Boolean = false): Bitmap

}
