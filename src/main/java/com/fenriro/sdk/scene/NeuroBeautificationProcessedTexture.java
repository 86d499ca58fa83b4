/*
 * Exposes a native beautification texture to Java through an on/off switch and a string-to-string
 * parameter map. The nested CppProxy carries out each call by passing its stored native handle to
 * a matching native method. The proxy holds one nonzero handle for its whole life and releases the
 * native side at most once, either through an explicit destroy call or from finalize.
 */
package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**Neuro beautification filter procedural texture*/
@Keep
public interface NeuroBeautificationProcessedTexture {

    boolean isActive();

    void setActive(boolean active);

    @NonNull HashMap< String, String > getParameters();

    void setParameters(@NonNull HashMap< String, String > param);

    @Keep
    final static class CppProxy implements NeuroBeautificationProcessedTexture
    {
        /**
         * Handle of the native texture. It is final, checked nonzero in the constructor, and
         * passed as the first argument of every native call below.
         */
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
            // getAndSet checks and sets the flag in one atomic step, so an explicit call racing
            // with finalize can never both reach nativeDestroy.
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
        public boolean isActive()
        {
            return native_isActive(this.nativeRef);
        }
        private native boolean native_isActive(long _nativeRef);

        @Override
        public void setActive(boolean active)
        {
            native_setActive(this.nativeRef, active);
        }
        private native void native_setActive(long _nativeRef, boolean active);

        @Override
        public HashMap< String, String > getParameters()
        {
            return native_getParameters(this.nativeRef);
        }
        private native HashMap< String, String > native_getParameters(long _nativeRef);

        @Override
        public void setParameters(HashMap< String, String > param)
        {
            native_setParameters(this.nativeRef, param);
        }
        private native void native_setParameters(long _nativeRef, HashMap< String, String > param);
    }
}
