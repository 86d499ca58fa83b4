/*
 * PhotoViewListener that keeps a PhotoPreviewBinding and its PhotoFragment, set once at
 * construction; it declares no methods of its own.
 */
package app.injection;

import app.binding.PhotoPreviewBinding;

import progress.PhotoViewListener;

public final class PhotoViewListenerImpl implements PhotoViewListener {
    public final PhotoPreviewBinding binding;
    public final PhotoFragment fragment;

    public PhotoViewListenerImpl(PhotoPreviewBinding binding, PhotoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}
