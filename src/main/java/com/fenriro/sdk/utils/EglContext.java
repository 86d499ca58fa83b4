/*
 * Declares an EGL context with activate, deactivate and check operations, implemented by CppProxy,
 * which forwards each call to native code through a long handle. Instances come from the native
 * static create, and the handle is released once, by an explicit destroy call or at finalization,
 * whichever comes first.
 */
package com.fenriro.sdk.utils;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public interface EglContext {

    @Keep
    final class CppProxy implements EglContext
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected here so that no proxy exists without a native object
            // behind it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet lets only the first caller reach nativeDestroy, so an explicit destroy
            // followed by finalize never frees the handle twice.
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
        public boolean check()
        {
            return native_check(this.nativeRef);
        }
        private native boolean native_check(long _nativeRef);

        @Override
        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        public static native EglContext create(int width, int height);
    }

    void activate();

    void deactivate();

    boolean check();
}
