/*
 * Wraps a native procedural texture that has a source image and reports its algorithm type. The
 * as* methods ask the native side to return the texture as an Image, a CameraComposer or a
 * NeuroBeautificationProcessedTexture. As with the other proxies, CppProxy keeps a nonzero handle
 * and frees it once, through _djinni_private_destroy or finalize.
 */
package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

/**Base interface for procedural textures*/
@Keep
public interface ProceduralTexture {

    Image getSrcImage();

    void setSrcImage(Image srcImage);

    @NonNull ProceduralAlgorithmType getAlgorithmType();

    Image asImage();

    CameraComposer asCameraComposer();

    NeuroBeautificationProcessedTexture asNeuroBeautificationProcessedTexture();

    @Keep
    final static class CppProxy implements ProceduralTexture
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic swap guarantees a single native release across explicit and
            // finalizer-driven calls.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public Image getSrcImage()
        {
            return native_getSrcImage(this.nativeRef);
        }
        private native Image native_getSrcImage(long _nativeRef);

        @Override
        public void setSrcImage(Image srcImage)
        {
            native_setSrcImage(this.nativeRef, srcImage);
        }
        private native void native_setSrcImage(long _nativeRef, Image srcImage);

        @Override
        public ProceduralAlgorithmType getAlgorithmType()
        {
            return native_getAlgorithmType(this.nativeRef);
        }
        private native ProceduralAlgorithmType native_getAlgorithmType(long _nativeRef);

        /**
         * A Java cast cannot do this conversion, because the proxy implements only
         * ProceduralTexture, so obtaining the Image is left to the native method.
         */
        @Override
        public Image asImage()
        {
            return native_asImage(this.nativeRef);
        }
        private native Image native_asImage(long _nativeRef);

        @Override
        public CameraComposer asCameraComposer()
        {
            return native_asCameraComposer(this.nativeRef);
        }
        private native CameraComposer native_asCameraComposer(long _nativeRef);

        @Override
        public NeuroBeautificationProcessedTexture asNeuroBeautificationProcessedTexture()
        {
            return native_asNeuroBeautificationProcessedTexture(this.nativeRef);
        }
        private native NeuroBeautificationProcessedTexture native_asNeuroBeautificationProcessedTexture(long _nativeRef);
    }
}
