/*
 * Reports a native resource's path and whether it has loaded, each read through CppProxy using its
 * stored handle. Nothing is cached, so each call of loaded() asks the native side anew.
 */
package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

/**Generic resource*/
@Keep
public interface Resource {

    @NonNull String path();

    boolean loaded();

    @Keep
    final static class CppProxy implements Resource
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
            // getAndSet returns the old flag, so the native release happens for the first caller
            // only.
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
        public String path()
        {
            return native_path(this.nativeRef);
        }
        private native String native_path(long _nativeRef);

        @Override
        public boolean loaded()
        {
            return native_loaded(this.nativeRef);
        }
        private native boolean native_loaded(long _nativeRef);
    }
}
