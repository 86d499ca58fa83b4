/*
 * Glide app module that sets default request options which Glide loads start from: all forms of an
 * image are cached on disk, and images are downsampled to fit inside the target and cropped to a
 * circle.
 */
package io.ixteto.util.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.engine.DiskCacheStrategy

class GlideUtil : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Because CircleCrop is part of the defaults, a request that needs an uncropped image has
        // to override the transform itself.
        builder.setDefaultRequestOptions(
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .downsample(DownsampleStrategy.CENTER_INSIDE).transform(CircleCrop())
        )
    }
}
