/*
 * Exposes an object whose text and font strings and integer width and height can be set and read,
 * which can load a Resource and hand back an Image. CppProxy implements each method by passing its
 * native handle to a matching native_ method. The Java proxy stores nothing but that handle and a
 * destroyed flag. The handle is released once, by an explicit _djinni_private_destroy call or by
 * finalize, whichever comes first.
 */
package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public interface TextTexture {
    @Keep
    void loadResource(
            Resource resource
    );

    @Keep
    Image asImage();

    /**
     * @param text entry text
     */
    @Keep
    void setText(
            @NonNull String text
    );

    @NonNull
    @Keep
    String getText();

    /**
     * @param font name
     */
    @Keep
    void setFont(
            @NonNull String font
    );

    @NonNull
    @Keep
    String getFont();

    @Keep
    void setWidth(
            int width
    );

    @Keep
    int getWidth();

    @Keep
    void setHeight(
            int height
    );

    @Keep
    int getHeight();

    @Keep
    public final static class CppProxy implements TextTexture
    {
        /**
         * Opaque handle to the native object. It is final and checked to be non-zero at
         * construction, so every forwarding method passes it on without further checks.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle up front, so each proxy that exists holds a non-zero
            // nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet returns the old flag atomically. The first call sees false and frees the
            // native object; any later call, including finalize after an explicit destroy, sees
            // true and does nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            // Runs after the native release so that Object's own finalization still happens.
            super.finalize();
        }

        @Override
        public void loadResource(Resource resource)
        {
            // Only nativeDestroy consults the destroyed flag; this method and the other forwarding
            // methods pass nativeRef regardless.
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
        public void setText(@NonNull String text)
        {
            native_setText(this.nativeRef, text);
        }
        private native void native_setText(long _nativeRef, String text);

        @Override
        public String getText()
        {
            return native_getText(this.nativeRef);
        }
        private native String native_getText(long _nativeRef);

        @Override
        public void setFont(@NonNull String font)
        {
            native_setFont(this.nativeRef, font);
        }
        private native void native_setFont(long _nativeRef, String font);

        @Override
        public String getFont()
        {
            return native_getFont(this.nativeRef);
        }
        private native String native_getFont(long _nativeRef);

        @Override
        public void setWidth(int width)
        {
            native_setWidth(this.nativeRef, width);
        }
        private native void native_setWidth(long _nativeRef, int width);

        @Override
        public int getWidth()
        {
            return native_getWidth(this.nativeRef);
        }
        private native int native_getWidth(long _nativeRef);

        @Override
        public void setHeight(int height)
        {
            native_setHeight(this.nativeRef, height);
        }
        private native void native_setHeight(long _nativeRef, int height);

        @Override
        public int getHeight()
        {
            return native_getHeight(this.nativeRef);
        }
        private native int native_getHeight(long _nativeRef);
    }
}
