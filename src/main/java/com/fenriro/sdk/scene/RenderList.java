/*
 * Keeps a named list of render tasks on the native side, each task pairing a Layer, a RenderTarget
 * and a list of sub-geometry names. CppProxy.create makes a list from a name, and addTask returns
 * an int. The getTask* methods read a task back by int index, while getTasksCount reports a long.
 * Every call, clear included, forwards the stored native handle and keeps nothing in Java.
 */
package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**Interface to construct the scene rendering list*/
@Keep
public interface RenderList {

    int addTask(Layer layer, RenderTarget target, ArrayList<String> subGeoms);

    @NonNull
    String getName();

    void setName(@NonNull String name);

    long getTasksCount();

    Layer getTaskLayer(int idx);

    @NonNull ArrayList<String> getTaskSubGeometries(int idx);

    RenderTarget getTaskTarget(int idx);

    void clear();

    @Keep
    final static class CppProxy implements RenderList
    {
        /**
         * Native handle of the list, nonzero and unchanged for the proxy's life.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public static native RenderList create(@NonNull String name);

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Atomic check-and-set, so the native list is freed by only one destroy call.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @NonNull
        @Override
        public String getName()
        {
            return native_getName(this.nativeRef);
        }
        private native String native_getName(long _nativeRef);

        @Override
        public void setName(String name)
        {
            native_setName(this.nativeRef, name);
        }
        private native void native_setName(long _nativeRef, String name);

        @Override
        public int addTask(Layer layer, RenderTarget target, ArrayList<String> subGeoms)
        {
            // Layer, target and subGeoms go to native code unchecked; the ArrayList object itself
            // is passed, not a Java copy.
            return native_addTask(this.nativeRef, layer, target, subGeoms);
        }
        private native int native_addTask(long _nativeRef, Layer layer, RenderTarget target, ArrayList<String> subGeoms);

        @Override
        public long getTasksCount()
        {
            // The count is a long while the index getters take an int, so a caller looping up to
            // this count must narrow it to int; counts above Integer.MAX_VALUE cannot be reached
            // by index.
            return native_getTasksCount(this.nativeRef);
        }
        private native long native_getTasksCount(long _nativeRef);

        @Override
        public Layer getTaskLayer(int idx)
        {
            // idx is not bounds-checked in Java and goes straight to native code, as in the other
            // two task getters.
            return native_getTaskLayer(this.nativeRef, idx);
        }
        private native Layer native_getTaskLayer(long _nativeRef, int idx);

        @NonNull
        @Override
        public ArrayList<String> getTaskSubGeometries(int idx)
        {
            return native_getTaskSubGeometries(this.nativeRef, idx);
        }
        private native ArrayList<String> native_getTaskSubGeometries(long _nativeRef, int idx);

        @Override
        public RenderTarget getTaskTarget(int idx)
        {
            return native_getTaskTarget(this.nativeRef, idx);
        }
        private native RenderTarget native_getTaskTarget(long _nativeRef, int idx);

        @Override
        public void clear()
        {
            native_clear(this.nativeRef);
        }
        private native void native_clear(long _nativeRef);
    }
}
