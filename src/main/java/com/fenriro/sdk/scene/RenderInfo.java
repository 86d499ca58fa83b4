/*
 * Supplies engine facts to Java through three static native calls on RenderInfo.CppProxy: an
 * engine version string, the Frx version as an int, and the platform name. The interface itself
 * declares no methods, so these facts are reached through the class, not through an instance.
 */
package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public interface RenderInfo {

    @Keep
    final static class CppProxy implements RenderInfo
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        @NonNull public static native String getEngineVersion();
        public static native int getFrxVersion();
        @NonNull public static native String getPlatform();

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Only the first caller sees false from getAndSet, and only that caller frees the
            // native object.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

    }
}
