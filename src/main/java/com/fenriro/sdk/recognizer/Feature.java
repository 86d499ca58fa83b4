/*
 * Declares a per-frame processing unit and a CppProxy that forwards each call, together with the
 * nativeRef handle, to a native method. The proxy owns the native object behind that handle and
 * releases it at most once, either through _djinni_private_destroy or when the proxy is finalized.
 */
package com.fenriro.sdk.recognizer;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenriro.sdk.types.FrameData;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public interface Feature {

    @NonNull
    String name();

    boolean requiresMainThread();

    void process(FrameData data);

    void postprocess(FrameData dataIn, FrameData dataOut);

    void clean();

    long id();

    @Keep
    final class CppProxy implements Feature
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so other Java code cannot build the class; a zero handle is rejected, so
         * nativeRef is nonzero in every instance.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet flips the flag atomically, so repeated or concurrent calls, including the
            // one from finalize, reach nativeDestroy only once.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Frees the native object if nobody did so explicitly; an earlier explicit destroy
            // makes this a no-op.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        @NonNull
        public String name()
        {
            return native_name(this.nativeRef);
        }
        private native String native_name(long nativeRef);

        @Override
        public boolean requiresMainThread()
        {
            return native_requiresMainThread(this.nativeRef);
        }
        private native boolean native_requiresMainThread(long nativeRef);

        @Override
        public void process(FrameData data)
        {
            native_process(this.nativeRef, data);
        }
        private native void native_process(long nativeRef, FrameData data);

        @Override
        public void postprocess(FrameData dataIn, FrameData dataOut)
        {
            native_postprocess(this.nativeRef, dataIn, dataOut);
        }
        private native void native_postprocess(long nativeRef, FrameData dataIn, FrameData dataOut);

        @Override
        public void clean()
        {
            native_clean(this.nativeRef);
        }
        private native void native_clean(long nativeRef);

        @Override
        public long id()
        {
            return native_id(this.nativeRef);
        }
        private native long native_id(long nativeRef);
    }
}
