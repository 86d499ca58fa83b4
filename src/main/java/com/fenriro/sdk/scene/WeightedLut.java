/*
 * Exposes an image-backed object that can be loaded from a Resource or a file path, viewed as an
 * Image, and that carries a float weight which can be set and read. CppProxy forwards each call
 * with its native handle and frees that handle once, on an explicit destroy or in finalize.
 */
package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public interface WeightedLut {
    @Keep
    void loadResource(
            Resource resource
    );

    @Keep
    Image asImage();

    @Keep
    void load(
            @NonNull String path
    );

    @Keep
    void setWeight(
            float weight
    );

    @Keep
    float getWeight();

    @Keep
    public final static class CppProxy implements WeightedLut
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused with a RuntimeException, so each proxy that exists holds a
            // non-zero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // If destroy is called twice, getAndSet yields false and then true, so nativeDestroy
            // runs on the first call only.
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
        public void loadResource(Resource resource)
        {
            native_loadResource(this.nativeRef, resource);
        }
        private native void native_loadResource(long _nativeRef, Resource resource);

        @Override
        public Image asImage()
        {
            return native_asImage(this.nativeRef);
        }
        private native Image native_asImage(long _nativeRef);

        @Override
        public void load(String path)
        {
            native_load(this.nativeRef, path);
        }
        private native void native_load(long _nativeRef, String path);

        @Override
        public void setWeight(float weight)
        {
            // The float goes across unchanged and no range is enforced here, so values such as 1.5
            // or -0.2 reach native code as they are.
            native_setWeight(this.nativeRef, weight);
        }
        private native void native_setWeight(long _nativeRef, float weight);

        @Override
        public float getWeight()
        {
            return native_getWeight(this.nativeRef);
        }
        private native float native_getWeight(long _nativeRef);
    }
}
