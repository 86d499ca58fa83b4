/*
 * Lazy initializer that returns the ImageSource held in ViewBindingAdapters.pendingHandler, or a
 * new EmptyImageSource when that field is null. DEFAULT is the shared zero-arity instance that
 * PhotoFragment uses.
 */
package app.injection

import app.imageloader.EmptyImageSource
import app.imageloader.ImageSource

import app.ui.ViewBindingAdapters

import kotlin.jvm.internal.Lambda

class DefaultImageInfoProvider(i: Int) :
    Lambda<ImageSource>(i), () -> ImageSource {
    override fun invoke(): ImageSource {
        val pending = ViewBindingAdapters.pendingHandler
        return pending ?: EmptyImageSource()
    }

    companion object {
        @JvmField
        val DEFAULT = DefaultImageInfoProvider(0)
    }
}
