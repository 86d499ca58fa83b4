/*
 * Exposes an image source that loads content from a Resource, a file path or an integer file
 * descriptor. Its filtering mode and its tiling and mip flags can be set and read, and it reports
 * width, height and layer count. CppProxy forwards each call to a matching native_ method with its
 * stored handle and keeps no other Java state. The handle is freed at most once, on an explicit
 * _djinni_private_destroy or in finalize.
 */
package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public interface Texture {
    @Keep
    void loadResource(
            Resource resource
    );

    @Keep
    Image asImage();

    /**
     * @param path to file with content
     */
    @Keep
    void load(
            @NonNull String path
    );

    @Keep
    void loadByFd(
            int fd
    );

    @Keep
    void setFiltering(
            @NonNull TextureFilteringMode filter
    );

    @NonNull
    @Keep
    TextureFilteringMode getFilteringMode();

    @Keep
    void setTiling(
            boolean tiled
    );

    @Keep
    boolean getTiling();

    @Keep
    void setMips(
            boolean mips
    );

    @Keep
    boolean hasMips();

    @Keep
    int getWidth();

    @Keep
    int getHeight();

    @Keep
    int getLayers();

    @Keep
    public final static class CppProxy implements Texture
    {
        /**
         * Native handle fixed at construction; each forwarded call supplies it as the first
         * argument.
         */
        private final long nativeRef;
        /**
         * Shared guard for the two release paths, explicit destroy and finalize, which may run on
         * different threads; that is why it is atomic.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Atomic check-and-set: with two calls, the first gets false back and runs
            // nativeDestroy, and the second gets true and skips it, so the native object is never
            // freed twice.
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
        public void loadByFd(int fd)
        {
            // The descriptor is an int passed through unchanged; this class neither opens nor
            // closes it.
            native_loadByFd(this.nativeRef, fd);
        }
        private native void native_loadByFd(long _nativeRef, int fd);

        @Override
        public void setFiltering(TextureFilteringMode filter)
        {
            // The getter for this setting is getFilteringMode, not getFiltering.
            native_setFiltering(this.nativeRef, filter);
        }
        private native void native_setFiltering(long _nativeRef, TextureFilteringMode filter);

        @Override
        public TextureFilteringMode getFilteringMode()
        {
            return native_getFilteringMode(this.nativeRef);
        }
        private native TextureFilteringMode native_getFilteringMode(long _nativeRef);

        @Override
        public void setTiling(boolean tiled)
        {
            // Both setTiling and getTiling go to native code on every call. Nothing is cached
            // here, so a read returns whatever the native side reports.
            native_setTiling(this.nativeRef, tiled);
        }
        private native void native_setTiling(long _nativeRef, boolean tiled);

        @Override
        public boolean getTiling()
        {
            return native_getTiling(this.nativeRef);
        }
        private native boolean native_getTiling(long _nativeRef);

        @Override
        public void setMips(boolean mips)
        {
            // The read side of this flag is hasMips rather than getMips.
            native_setMips(this.nativeRef, mips);
        }
        private native void native_setMips(long _nativeRef, boolean mips);

        @Override
        public boolean hasMips()
        {
            return native_hasMips(this.nativeRef);
        }
        private native boolean native_hasMips(long _nativeRef);

        @Override
        public int getWidth()
        {
            return native_getWidth(this.nativeRef);
        }
        private native int native_getWidth(long _nativeRef);

        @Override
        public int getHeight()
        {
            return native_getHeight(this.nativeRef);
        }
        private native int native_getHeight(long _nativeRef);

        @Override
        public int getLayers()
        {
            // The layer count comes straight from native code as an int, with no range check here.
            return native_getLayers(this.nativeRef);
        }
        private native int native_getLayers(long _nativeRef);
    }
}
