/*
 * Exposes a video source that starts loading from a file path or an integer file descriptor, with
 * a VideoLoadingResultListener passed alongside. It can be viewed as an Image or a Media. It also
 * reports a filtering mode, a current-video string, width, height and a float rotation angle.
 * CppProxy forwards every call to native code with its handle and frees that handle once, through
 * _djinni_private_destroy or finalize.
 */
package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public interface Video {
    /**
     * Starts loading new content.
     *
     * @param path to file with content
     * @param listener receives the loading result
     */
    @Keep
    void load(
            @NonNull String path,
            VideoLoadingResultListener listener
    );

    /**
     * Starts loading new content.
     *
     * @param fd file descriptor of content
     * @param listener receives the loading result
     */
    @Keep
    void loadByFd(
            int fd,
            VideoLoadingResultListener listener
    );


    @Keep
    Image asImage();

    @Keep
    Media asMedia();

    @Keep
    void setFilteringMode(
            @NonNull TextureFilteringMode mode
    );

    @NonNull
    @Keep
    TextureFilteringMode getFilteringMode();

    @NonNull
    @Keep
    String getCurrentVideo();

    @Keep
    int getWidth();

    @Keep
    int getHeight();

    /**
     * @return rotation angle
     */
    @Keep
    float getRotationAngle();

    @Keep
    public final static class CppProxy implements Video
    {
        /**
         * Handle shared by every forwarded call; because it is final, a proxy never points at a
         * different native object.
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
            // Atomic swap: the first release call, explicit or from the finalizer, gets false and
            // calls nativeDestroy, and every later call gets true and stops.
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
        public void load(String path, VideoLoadingResultListener listener)
        {
            // The listener goes to native code together with the path. load itself returns void,
            // so any result must come through the listener. Unlike path, listener carries no
            // @NonNull in the interface.
            native_load(this.nativeRef, path, listener);
        }
        private native void native_load(long _nativeRef, String path, VideoLoadingResultListener listener);

        @Override
        public void loadByFd(int fd, VideoLoadingResultListener listener)
        {
            // Same hand-off as load, with the int descriptor passed unchanged; this class does not
            // close it.
            native_loadByFd(this.nativeRef, fd, listener);
        }
        private native void native_loadByFd(long _nativeRef, int fd, VideoLoadingResultListener listener);

        @Override
        public Image asImage()
        {
            return native_asImage(this.nativeRef);
        }
        private native Image native_asImage(long _nativeRef);

        @Override
        public Media asMedia()
        {
            return native_asMedia(this.nativeRef);
        }
        private native Media native_asMedia(long _nativeRef);

        @Override
        public void setFilteringMode(TextureFilteringMode mode)
        {
            // Unlike Texture.setFiltering, the setter here is named setFilteringMode; the getter
            // has the same name in both.
            native_setFilteringMode(this.nativeRef, mode);
        }
        private native void native_setFilteringMode(long _nativeRef, TextureFilteringMode mode);

        @Override
        public TextureFilteringMode getFilteringMode()
        {
            return native_getFilteringMode(this.nativeRef);
        }
        private native TextureFilteringMode native_getFilteringMode(long _nativeRef);

        @Override
        public String getCurrentVideo()
        {
            // Read from native code on each call rather than remembered from the last load call.
            return native_getCurrentVideo(this.nativeRef);
        }
        private native String native_getCurrentVideo(long _nativeRef);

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
        public float getRotationAngle()
        {
            // Returned as a float straight from native code, with no conversion in Java.
            return native_getRotationAngle(this.nativeRef);
        }
        private native float native_getRotationAngle(long _nativeRef);
    }
}
