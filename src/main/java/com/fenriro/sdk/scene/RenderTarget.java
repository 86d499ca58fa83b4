/*
 * Lets Java configure a native render target: width and height set together through setExtent, a
 * float scale, a sample count, and a list of Image attachments that are added or removed one at a
 * time. The nested CppProxy forwards every getter and setter to a native method with its stored
 * handle. It holds no state besides that handle and a destroyed flag.
 */
package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**Interface to configure render targets*/
@Keep
public interface RenderTarget {
    @NonNull
    String getName();

    int getWidth();

    int getHeight();

    void setExtent(int width, int height);

    float getScale();

    void setScale(float scale);

    int getSamplesCount();

    void setSamplesCount(int samplesCount);

    @NonNull ArrayList< Image > getAttachments();

    void addAttachment(Image image);

    void removeAttachment(Image image);

    @Keep
    final static class CppProxy implements RenderTarget
    {
        /**
         * Native handle of the target; final and nonzero after construction.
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
            // getAndSet returns the old flag atomically, so the native release happens once.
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
        public String getName()
        {
            return native_getName(this.nativeRef);
        }
        private native String native_getName(long _nativeRef);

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

        /**
         * The proxy sends width and height in one native call; the interface offers no separate
         * setter for either dimension.
         */
        @Override
        public void setExtent(int width, int height)
        {
            native_setExtent(this.nativeRef, width, height);
        }
        private native void native_setExtent(long _nativeRef, int width, int height);

        @Override
        public float getScale()
        {
            return native_getScale(this.nativeRef);
        }
        private native float native_getScale(long _nativeRef);

        /**
         * The scale passes through as a float, with no range enforced in Java.
         */
        @Override
        public void setScale(float scale)
        {
            native_setScale(this.nativeRef, scale);
        }
        private native void native_setScale(long _nativeRef, float scale);

        @Override
        public int getSamplesCount()
        {
            return native_getSamplesCount(this.nativeRef);
        }
        private native int native_getSamplesCount(long _nativeRef);

        /**
         * Nothing is checked here, so any int, including zero or a negative value, reaches native
         * code.
         */
        @Override
        public void setSamplesCount(int samplesCount)
        {
            native_setSamplesCount(this.nativeRef, samplesCount);
        }
        private native void native_setSamplesCount(long _nativeRef, int samplesCount);

        @Override
        public ArrayList<Image> getAttachments()
        {
            return native_getAttachments(this.nativeRef);
        }
        private native ArrayList<Image> native_getAttachments(long _nativeRef);

        @Override
        public void addAttachment(Image image)
        {
            native_addAttachment(this.nativeRef, image);
        }
        private native void native_addAttachment(long _nativeRef, Image image);

        @Override
        public void removeAttachment(Image image)
        {
            native_removeAttachment(this.nativeRef, image);
        }
        private native void native_removeAttachment(long _nativeRef, Image image);
    }
}
